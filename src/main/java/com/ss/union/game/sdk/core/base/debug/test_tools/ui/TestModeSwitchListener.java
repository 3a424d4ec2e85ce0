/*
 * Turns test mode on or off from the test tools switch: the new state is stored in the domain
 * tools first, then handed to the fragment's refreshDomain.
 */
package com.ss.union.game.sdk.core.base.debug.test_tools.ui;

import android.widget.CompoundButton;

import com.ss.union.game.sdk.core.base.debug.test_tools.LGTestToolsManager;

/**
 * 切换测试模式开关监听事件
 */
class TestModeSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final TestToolsFragment fragment;

    TestModeSwitchListener(TestToolsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        LGTestToolsManager.getDomainTools().setTestMode(isChecked);
        // This is called after setTestMode, so refreshDomain runs once the domain tools already
        // hold the new mode.
        fragment.refreshDomain(isChecked);
    }
}
