package com.ss.union.game.sdk.common.dialog;

import android.view.Window;

/**
 * Swaps the window animations to the exit style once the enter slide is over.
 */
class SlideAnimationTask implements Runnable {

    private final BaseDialogFragment dialog;

    private final Window window;

    private final int exitAnimation;

    SlideAnimationTask(BaseDialogFragment dialog, Window window, int exitAnimation) {
        this.dialog = dialog;
        this.window = window;
        this.exitAnimation = exitAnimation;
    }

    @Override
    public void run() {
        // A dialog dismissed before this runs leaves the window untouched, so a late run does
        // nothing.
        if (dialog.isShowing()) {
            window.setWindowAnimations(exitAnimation);
        }
    }
}
