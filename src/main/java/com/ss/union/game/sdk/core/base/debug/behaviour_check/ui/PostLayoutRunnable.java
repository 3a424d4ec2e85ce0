package com.ss.union.game.sdk.core.base.debug.behaviour_check.ui;

/**
 * Runs once the panel is laid out: docks it where it belongs and shows the current logs and count.
 */
final class PostLayoutRunnable implements Runnable {
    final BCFloatView view;

    PostLayoutRunnable(BCFloatView view) {
        this.view = view;
    }

    @Override
    public void run() {
        // The panel is docked first, then the log list and count are redrawn.
        view.resetPosition();
        view.requestRefresh();
    }
}
