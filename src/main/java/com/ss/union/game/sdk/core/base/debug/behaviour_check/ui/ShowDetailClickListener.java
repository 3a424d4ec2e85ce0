/*
 * Opens the behaviour list through BCFloatView.openBehaviourList when tapped.
 */
package com.ss.union.game.sdk.core.base.debug.behaviour_check.ui;

import android.view.View;

final class ShowDetailClickListener implements View.OnClickListener {
    final BCFloatView view;

    ShowDetailClickListener(BCFloatView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.openBehaviourList();
    }
}
