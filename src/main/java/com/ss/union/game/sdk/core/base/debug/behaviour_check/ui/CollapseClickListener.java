/*
 * Reads BCFloatView's dockMode at click time, so a click while the panel is already collapsed does
 * nothing.
 */
package com.ss.union.game.sdk.core.base.debug.behaviour_check.ui;

import android.view.View;

/**
 * Collapses the expanded panel on the side it is docked to.
 */
final class CollapseClickListener implements View.OnClickListener {
    final BCFloatView view;

    CollapseClickListener(BCFloatView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // Only the expanded modes act: LEFT_EXPEND pairs with dockLeftNormal, RIGHT_EXPEND with
        // dockRightNormal.
        if (view.dockMode == BCFloatView.DockMode.LEFT_EXPEND) {
            view.dockLeftNormal();
        } else if (view.dockMode == BCFloatView.DockMode.RIGHT_EXPEND) {
            view.dockRightNormal();
        }
    }
}
