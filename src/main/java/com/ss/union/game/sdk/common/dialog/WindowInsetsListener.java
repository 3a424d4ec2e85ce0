/*
 * Replaces the bottom padding of the dialog's root view with the bottom system window inset, then
 * forwards the insets to the decor view's own handling.
 */
package com.ss.union.game.sdk.common.dialog;

import android.view.View;
import android.view.WindowInsets;

/**
 * For SOFT_INPUT_ADJUST_RESIZE: pads the bottom of the dialog content by the keyboard inset.
 */
class WindowInsetsListener implements View.OnApplyWindowInsetsListener {

    private final BaseDialogFragment dialog;

    private final View decorView;

    WindowInsetsListener(BaseDialogFragment dialog, View decorView) {
        this.dialog = dialog;
        this.decorView = decorView;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        View rootView = dialog.rootView;
        if (rootView != null) {
            // Left, top and right padding are kept and only the bottom is overwritten; e.g. an
            // 800px keyboard gives a bottom padding of 800.
            rootView.setPadding(rootView.getPaddingLeft(), rootView.getPaddingTop(),
                    rootView.getPaddingRight(), insets.getSystemWindowInsetBottom());
        }
        // Runs even when rootView is null, so the decor view still gets the insets; its result is
        // returned.
        return decorView.onApplyWindowInsets(insets);
    }
}
