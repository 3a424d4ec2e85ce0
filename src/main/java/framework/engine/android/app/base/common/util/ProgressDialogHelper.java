/*
 * Creates and shows a non-cancelable loading dialog on the activity from ActivityTracker, and
 * dismisses it later.
 */
package framework.engine.android.app.base.common.util;

import android.app.Activity;
import android.app.ProgressDialog;

import foundation.engine.android.sdk.core.lib.util.ActivityTracker;

/**
 * Shows a plain loading dialog on the top activity.
 */
public class ProgressDialogHelper {

    public static ProgressDialog createProgressDialog() {
        Activity activity = ActivityTracker.getTopActivity();
        if (activity == null || activity.isFinishing()) {
            // Returns null when there is no usable activity, so callers must handle a null dialog.
            return null;
        }
        ProgressDialog dialog = new ProgressDialog(activity);
        // With both set to false, neither back nor an outside touch closes it; only dismiss does.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    public static void dismiss(ProgressDialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            // Null-safe, so the result of createProgressDialog can be passed straight in.
            dialog.dismiss();
        }
    }
}
