/*
 * Applies a choice from the login-result dialog. It looks up the ResultItem at the chosen index,
 * makes the failure tools return that item's code and message, saves its name to TestToolsSp so
 * AccountSimulateFragment shows it next time, and updates that fragment's label right away.
 */
package com.ss.union.game.sdk.core.base.debug.test_tools.ui;

import com.ss.union.game.sdk.core.base.debug.test_tools.LGTestToolsManager;
import com.ss.union.game.sdk.core.base.debug.test_tools.items.ResultItem;
import com.ss.union.game.sdk.core.base.debug.test_tools.items.ResultMessages;
import com.ss.union.game.sdk.core.base.utils.TestToolsSp;

class LoginItemSelectListener implements ItemSelectListener {

    final LoginItemClickListener parent;

    LoginItemSelectListener(LoginItemClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onItemSelected(int index) {
        ResultItem item = ResultMessages.getLoginItem(index);
        LGTestToolsManager.getFailureTools().setFailure(item.code, item.message);
        TestToolsSp.saveLoginItemName(item.name);
        parent.fragment.loginResultText.setText(item.name);
    }
}
