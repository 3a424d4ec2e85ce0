package com.ss.union.game.sdk.core.base.debug.behaviour_check.ui;

import android.view.View;

/**
 * The error count expands the panel when it is collapsed and collapses it when it is expanded.
 */
final class ErrorLayoutClickListener implements View.OnClickListener {
    final BCFloatView view;

    ErrorLayoutClickListener(BCFloatView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        switch (view.dockMode) {
            case LEFT_NORMAL:
                view.dockLeftExpand();
                break;
            case RIGHT_NORMAL:
                view.dockRightExpand();
                break;
            case LEFT_EXPEND:
                view.dockLeftNormal();
                break;
            // Covers RIGHT_EXPEND and any mode not listed above; all of them collapse to the right
            // side.
            default:
                view.dockRightNormal();
                break;
        }
    }
}
