/*
 * Click handler that leaves AccountSimulateFragment by calling back on the fragment it was created
 * for.
 */
package com.ss.union.game.sdk.core.base.debug.test_tools.ui;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final AccountSimulateFragment fragment;

    BackClickListener(AccountSimulateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.back();
    }
}
