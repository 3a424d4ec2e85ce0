/*
 * Lists the permissions the app's manifest requests, using the given context's package manager.
 */
package lib.common.base.core.support.toolkit.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class ManifestUtils {

    /**
     * Permissions declared in the app manifest; empty when there are none.
     */
    public static String[] getDeclaredPermissions(Context context) {
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions != null) {
                return info.requestedPermissions;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // fall through
        }
        // Never returns null: a missing package and no requested permissions both give an empty
        // array.
        return new String[0];
    }
}
