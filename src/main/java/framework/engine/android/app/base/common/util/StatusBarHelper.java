/*
 * Adjusts the status bar of a DialogFragment's dialog window: transparency and layout under the
 * bar, visibility, color and icon tint, plus reading the system status bar height. Each window
 * method goes through getWindow, so calls made before the fragment has a dialog do nothing.
 */
package framework.engine.android.app.base.common.util;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import foundation.engine.android.sdk.core.lib.util.ContextHolder;

/**
 * Status bar handling for the window of a dialog fragment.
 */
public class StatusBarHelper {

    /**
     * Lets the dialog content draw under a transparent status bar.
     */
    public static void setupStatusBar(DialogFragment fragment) {
        Window window = getWindow(fragment);
        if (window == null) {
            return;
        }
        // The status bar color is applied only when translucent status is off and the window draws
        // system bar backgrounds, hence clearing one flag and adding the other first.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decorView = window.getDecorView();
        // ORing keeps the existing flags; LAYOUT_FULLSCREEN lets content extend under the bar and
        // LAYOUT_STABLE keeps the reported insets stable.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    public static int getStatusBarHeight() {
        Resources resources = ContextHolder.getContext().getResources();
        // Looks up the platform's own dimension by name; the result is 0 when it does not exist.
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id != 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    public static void showStatusBar(DialogFragment fragment) {
        Window window = getWindow(fragment);
        if (window != null) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public static void hideStatusBar(DialogFragment fragment) {
        Window window = getWindow(fragment);
        if (window != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public static void setStatusBarColor(DialogFragment fragment, String color) {
        Window window = getWindow(fragment);
        if (window != null) {
            // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
            // IllegalArgumentException for anything it cannot parse.
            window.setStatusBarColor(Color.parseColor(color));
        }
    }

    /**
     * Dark mode means dark status bar icons on a light background (API 23+).
     */
    public static void setStatusBarDarkMode(DialogFragment fragment, boolean dark) {
        Window window = getWindow(fragment);
        if (window == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decorView = window.getDecorView();
        int flags = decorView.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            // Clears only the light-status-bar bit, leaving other visibility flags untouched.
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }

    private static Window getWindow(DialogFragment fragment) {
        Dialog dialog = fragment.getDialog();
        // getDialog is null before the fragment creates its dialog, which gives a null window.
        return dialog != null ? dialog.getWindow() : null;
    }
}
