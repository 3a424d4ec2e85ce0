/*
 * Relays a row selection from the AlertDialog's items to the dialog's own callback.
 */
package com.ss.union.game.sdk.core.base.debug.test_tools.ui;

/**
 * 对话框选中条目响应事件
 */
class ItemSelectDialogListener implements ItemSelectListener {
    final AlertDialog dialog;

    ItemSelectDialogListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemSelected(int position) {
        // back() runs before the callback; with no callback set, only back() runs.
        dialog.back();
        if (dialog.callback != null) {
            dialog.callback.onItemSelected(position);
        }
    }
}
