/*
 * Detects a display cutout from an activity's window insets; any other context, or a platform
 * older than API 28, gives false.
 */
package foundation.extension.app.api.assist.common.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

public class DeviceHelper {

    /**
     * True when the activity's window reports a display cutout (API 28+).
     */
    public static boolean hasNotch(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P || !(context instanceof Activity)) {
            return false;
        }
        View decorView = ((Activity) context).getWindow().getDecorView();
        WindowInsets insets = decorView.getRootWindowInsets();
        // Insets are null until the decor view is attached to a window, so an early call also
        // returns false.
        return insets != null && insets.getDisplayCutout() != null;
    }
}
