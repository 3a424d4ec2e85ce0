/*
 * Starts the clear-local-device flow: each click first reports its analytics event, then shows a
 * confirmation dialog, and the clearing itself happens in ClearLocalDeviceConfirmListener once the
 * user confirms.
 */
package com.ss.union.game.sdk.core.base.debug.test_tools.ui;

import android.view.View;

import com.ss.union.game.sdk.core.base.debug.test_tools.analytics.ToolsEventReporter;

/**
 * 清理本地设备信息点击事件
 */
class ClearLocalDeviceClickListener implements View.OnClickListener {
    final TestToolsFragment fragment;

    ClearLocalDeviceClickListener(TestToolsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ToolsEventReporter.clickClearLocalDevice();
        fragment.showConfirmDialog("清理本地设备信息?", new ClearLocalDeviceConfirmListener(this));
    }
}
