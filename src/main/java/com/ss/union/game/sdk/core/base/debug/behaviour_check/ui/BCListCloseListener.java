/*
 * Closes the behaviour-check list dialog when its close button is tapped; BCListFragment sets it
 * on that button.
 */
package com.ss.union.game.sdk.core.base.debug.behaviour_check.ui;

import android.view.View;

final class BCListCloseListener implements View.OnClickListener {
    final BCListFragment fragment;

    BCListCloseListener(BCListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.close();
    }
}
