/*
 * Applies the switch-account result chosen in the dialog opened by SwitchItemClickListener: the
 * position picks a ResultItem whose code and message become the simulated switch result in the
 * failure tools.
 */
package com.ss.union.game.sdk.core.base.debug.test_tools.ui;

import com.ss.union.game.sdk.core.base.debug.test_tools.LGTestToolsManager;
import com.ss.union.game.sdk.core.base.debug.test_tools.items.ResultItem;
import com.ss.union.game.sdk.core.base.debug.test_tools.items.ResultMessages;
import com.ss.union.game.sdk.core.base.utils.TestToolsSp;

/**
 * 选中切换账号类型模拟对话框
 */
class SwitchItemSelectListener implements ItemSelectListener {
    final SwitchItemClickListener parent;

    SwitchItemSelectListener(SwitchItemClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onItemSelected(int position) {
        ResultItem item = ResultMessages.getSwitchItem(position);
        LGTestToolsManager.getFailureTools().setSwitchResult(item.code, item.message);
        // The name is saved through TestToolsSp and written to the fragment's change result text,
        // so the choice stays visible.
        TestToolsSp.saveSwitchItemName(item.name);
        parent.fragment.changeResultText.setText(item.name);
    }
}
