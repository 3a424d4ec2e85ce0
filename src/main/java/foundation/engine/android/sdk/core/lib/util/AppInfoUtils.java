/*
 * Reads the running app's own package info through the package manager of the context kept by
 * ContextHolder, which must already be set, and exposes its version name and code.
 */
package foundation.engine.android.sdk.core.lib.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Version of the running app.
 */
public class AppInfoUtils {

    private static PackageInfo packageInfo() {
        Context context = ContextHolder.getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Only reached if the app's own package is not found; callers then get "" or 0 instead
            // of an exception.
            return null;
        }
    }

    public static String getVersionName() {
        PackageInfo info = packageInfo();
        // versionName itself may still be null when the manifest declares none.
        return info == null ? "" : info.versionName;
    }

    public static int getVersionCode() {
        PackageInfo info = packageInfo();
        return info == null ? 0 : info.versionCode;
    }
}
