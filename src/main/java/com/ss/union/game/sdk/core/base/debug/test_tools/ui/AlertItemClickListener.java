/*
 * Passes the row's fixed index to the AlertItemsLayout's select listener when clicked.
 */
package com.ss.union.game.sdk.core.base.debug.test_tools.ui;

import android.view.View;

/**
 * 对话框条目响应事件
 */
class AlertItemClickListener implements View.OnClickListener {
    final AlertItemsLayout layout;
    final int index;

    AlertItemClickListener(AlertItemsLayout layout, int index) {
        this.layout = layout;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // The listener is looked up on each click; if none is set, the click is ignored.
        ItemSelectListener listener = layout.listener;
        if (listener != null) {
            listener.onItemSelected(index);
        }
    }
}
