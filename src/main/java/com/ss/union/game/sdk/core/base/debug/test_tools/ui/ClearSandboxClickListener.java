/*
 * Starts the clear-sandbox flow: a click reports the clear-all-sandbox event, then shows a
 * confirmation dialog whose handler, ClearSandboxConfirmListener, clears the data and reloads the
 * page.
 */
package com.ss.union.game.sdk.core.base.debug.test_tools.ui;

import android.view.View;

import com.ss.union.game.sdk.core.base.debug.test_tools.analytics.ToolsEventReporter;

/**
 * 清理本地沙盒信息事件点击
 */
class ClearSandboxClickListener implements View.OnClickListener {
    final TestToolsFragment fragment;

    ClearSandboxClickListener(TestToolsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ToolsEventReporter.clickClearAllSandbox();
        fragment.showConfirmDialog("清理本地沙盒信息?", new ClearSandboxConfirmListener(this));
    }
}
