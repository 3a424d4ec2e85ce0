package com.ss.union.game.sdk.core.base.debug.behaviour_check.ui;

import android.view.View;

/**
 * A tap on the collapsed panel expands it on the side it is docked to.
 */
final class RootClickListener implements View.OnClickListener {
    final BCFloatView view;

    RootClickListener(BCFloatView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // In an expanded mode the tap is ignored; CollapseClickListener handles collapsing
        // instead.
        if (view.dockMode == BCFloatView.DockMode.LEFT_NORMAL) {
            view.dockLeftExpand();
        } else if (view.dockMode == BCFloatView.DockMode.RIGHT_NORMAL) {
            view.dockRightExpand();
        }
    }
}
