/*
 * Opens an AlertDialog listing the switch-account result names; the selected position reaches
 * SwitchItemSelectListener, which looks the item up by that same position through
 * ResultMessages.getSwitchItem.
 */
package com.ss.union.game.sdk.core.base.debug.test_tools.ui;

import android.view.View;

import com.ss.union.game.sdk.core.base.debug.test_tools.items.ResultMessages;

/**
 * 账号简单模拟界面,切换账号类型条目响应事件
 */
class SwitchItemClickListener implements View.OnClickListener {
    final AccountSimulateFragment fragment;

    SwitchItemClickListener(AccountSimulateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.show("请选择需要模拟的",
                ResultMessages.getSwitchItemNames(),
                new SwitchItemSelectListener(this));
    }
}
