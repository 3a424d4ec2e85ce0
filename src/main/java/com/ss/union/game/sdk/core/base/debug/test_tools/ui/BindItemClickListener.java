package com.ss.union.game.sdk.core.base.debug.test_tools.ui;

import android.view.View;

import com.ss.union.game.sdk.core.base.debug.test_tools.items.ResultMessages;

/**
 * 账号简单模拟界面,账号类型条目响应事件
 */
class BindItemClickListener implements View.OnClickListener {
    /**
     * Kept so BindItemSelectListener can reach the fragment's bind result text through
     * parent.fragment.
     */
    final AccountSimulateFragment fragment;

    BindItemClickListener(AccountSimulateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Lists the bind result names; the selected position is resolved back through getBindItem
        // in BindItemSelectListener.
        AlertDialog.show("请选择需要模拟的",
                ResultMessages.getBindItemNames(),
                new BindItemSelectListener(this));
    }
}
