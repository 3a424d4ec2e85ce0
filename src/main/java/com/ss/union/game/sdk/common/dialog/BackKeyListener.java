package com.ss.union.game.sdk.common.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Takes every back key: the dialog handles it first, otherwise a cancelable dialog closes on key
 * up and a non-cancelable one stays.
 */
class BackKeyListener implements DialogInterface.OnKeyListener {

    private final BaseDialogFragment dialog;

    BackKeyListener(BaseDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        // Other keys fall through to the dialog's default handling.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        // Only key up acts, so one press dismisses at most once. The cancelable flag is read only
        // when handleBackPressed returns false.
        if (event.getAction() == KeyEvent.ACTION_UP
                && !dialog.handleBackPressed() && dialog.isCancelableByDefault()) {
            dialog.dismiss();
        }
        // Both down and up are consumed.
        return true;
    }
}
