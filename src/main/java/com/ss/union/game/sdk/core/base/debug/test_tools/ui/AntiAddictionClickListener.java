/*
 * Click handler for the anti-addiction row on the main test-tools screen. It reports the click to
 * analytics, then asks the owning TestToolsFragment to navigate to a new
 * AntiAddictionSimulateFragment.
 */
package com.ss.union.game.sdk.core.base.debug.test_tools.ui;

import android.view.View;

import com.ss.union.game.sdk.core.base.debug.test_tools.analytics.ToolsEventReporter;

class AntiAddictionClickListener implements View.OnClickListener {
    final TestToolsFragment fragment;

    AntiAddictionClickListener(TestToolsFragment testToolsFragment) {
        fragment = testToolsFragment;
    }

    @Override
    public void onClick(View v) {
        ToolsEventReporter.clickAntiAddictionMock();
        fragment.navigation(AntiAddictionSimulateFragment.newInstance());
    }
}
