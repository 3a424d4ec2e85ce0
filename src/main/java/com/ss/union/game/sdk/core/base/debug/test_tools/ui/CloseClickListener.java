package com.ss.union.game.sdk.core.base.debug.test_tools.ui;

import android.view.View;

import shared.utils.log.Logger;

/**
 * Closes the test tools page and logs the click.
 */
class CloseClickListener implements View.OnClickListener {
    final TestToolsFragment fragment;

    CloseClickListener(TestToolsFragment testToolsFragment) {
        fragment = testToolsFragment;
    }

    @Override
    public void onClick(View v) {
        fragment.back();
        Logger.log(TestToolsFragment.TAG, "onClick: closeButton");
    }
}
