/*
 * Click handler for the main test-tools close button: it calls back on the owning
 * TestToolsFragment, then logs the click under that fragment's TAG.
 */
package com.ss.union.game.sdk.core.base.debug.test_tools.ui;

import android.view.View;

import foundation.engine.android.sdk.core.lib.util.log.LogUtils;

class CloseClickListener implements View.OnClickListener {
    final TestToolsFragment fragment;

    CloseClickListener(TestToolsFragment testToolsFragment) {
        fragment = testToolsFragment;
    }

    @Override
    public void onClick(View v) {
        fragment.back();
        LogUtils.log(TestToolsFragment.TAG, "onClick: closeButton");
    }
}
