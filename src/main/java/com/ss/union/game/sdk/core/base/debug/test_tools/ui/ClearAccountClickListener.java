/*
 * Starts the clear-local-account flow: a click reports its analytics event, then shows a
 * confirmation dialog whose confirm handler, ClearAccountConfirmListener, does the actual
 * clearing.
 */
package com.ss.union.game.sdk.core.base.debug.test_tools.ui;

import android.view.View;

import com.ss.union.game.sdk.core.base.debug.test_tools.analytics.ToolsEventReporter;

/**
 * 清理本地账户信息点击事件
 */
class ClearAccountClickListener implements View.OnClickListener {
    final TestToolsFragment fragment;

    ClearAccountClickListener(TestToolsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ToolsEventReporter.clickClearLocalAccount();
        fragment.showConfirmDialog("清理本地账号?", new ClearAccountConfirmListener(this));
    }
}
