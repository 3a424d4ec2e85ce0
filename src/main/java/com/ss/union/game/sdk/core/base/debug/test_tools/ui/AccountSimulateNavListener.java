/*
 * Handles a click on the test tools page by reporting a login-mock click event and then having the
 * fragment navigate to a new AccountSimulateFragment instance.
 */
package com.ss.union.game.sdk.core.base.debug.test_tools.ui;

import android.view.View;

import com.ss.union.game.sdk.core.base.debug.test_tools.analytics.ToolsEventReporter;

/**
 * 测试工具页面账号简单模拟响应事件
 */
class AccountSimulateNavListener implements View.OnClickListener {
    final TestToolsFragment fragment;

    AccountSimulateNavListener(TestToolsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ToolsEventReporter.clickLoginMock();
        fragment.navigation(AccountSimulateFragment.newInstance());
    }
}
