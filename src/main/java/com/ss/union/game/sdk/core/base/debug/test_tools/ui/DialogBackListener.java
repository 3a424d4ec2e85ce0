/*
 * Routes a click on the simple dialog's back button to that AlertDialog's back method, doing
 * nothing else.
 */
package com.ss.union.game.sdk.core.base.debug.test_tools.ui;

import android.view.View;

/**
 * 简易对话框返回按钮响应事件
 */
class DialogBackListener implements View.OnClickListener {
    final AlertDialog dialog;

    DialogBackListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.back();
    }
}
