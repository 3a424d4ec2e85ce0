/*
 * Opens an AlertDialog listing the login result names from ResultMessages; the picked position is
 * handed to a new LoginItemSelectListener built with this listener, and through it the fragment.
 */
package com.ss.union.game.sdk.core.base.debug.test_tools.ui;

import android.view.View;

import com.ss.union.game.sdk.core.base.debug.test_tools.items.ResultMessages;

/**
 * 账号简单模拟界面部分可点击条目响应事件
 */
class LoginItemClickListener implements View.OnClickListener {
    final AccountSimulateFragment fragment;

    LoginItemClickListener(AccountSimulateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.show("请选择需要模拟的",
                ResultMessages.getLoginItemNames(),
                new LoginItemSelectListener(this));
    }
}
