/*
 * Applies the bind result chosen in the dialog opened by BindItemClickListener: the position picks
 * a ResultItem, whose code and message become the simulated bind result in the failure tools.
 */
package com.ss.union.game.sdk.core.base.debug.test_tools.ui;

import com.ss.union.game.sdk.core.base.debug.test_tools.LGTestToolsManager;
import com.ss.union.game.sdk.core.base.debug.test_tools.items.ResultItem;
import com.ss.union.game.sdk.core.base.debug.test_tools.items.ResultMessages;
import com.ss.union.game.sdk.core.base.utils.TestToolsSp;

/**
 * 选中账号类型模拟条目对话框
 */
class BindItemSelectListener implements ItemSelectListener {
    final BindItemClickListener parent;

    BindItemSelectListener(BindItemClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onItemSelected(int position) {
        ResultItem item = ResultMessages.getBindItem(position);
        LGTestToolsManager.getFailureTools().setBindResult(item.code, item.message);
        // The name is saved through TestToolsSp and shown in the fragment's bind result text, so
        // the chosen option stays visible.
        TestToolsSp.saveBindItemName(item.name);
        parent.fragment.bindResultText.setText(item.name);
    }
}
