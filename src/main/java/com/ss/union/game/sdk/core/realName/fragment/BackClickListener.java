/*
 * Back button handler that calls handleFailure with -1004 and cancelRealName false, so the
 * fragment only goes back and reports no failure.
 */
package com.ss.union.game.sdk.core.realName.fragment;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final RealNameFragment fragment;

    BackClickListener(RealNameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.handleFailure(-1004, false);
    }
}
