/*
 * After confirmation, clears the sandbox info through the account tools, reloads the test tools
 * fragment's data, logs the step, and returns the base callback's result.
 */
package com.ss.union.game.sdk.core.base.debug.test_tools.ui;

import com.ss.union.game.sdk.common.dialog.BaseFragment;
import com.ss.union.game.sdk.core.base.debug.test_tools.LGTestToolsManager;
import com.ss.union.game.sdk.core.base.dialog.callback.SimpleDialogCallback;

import foundation.engine.android.sdk.core.lib.util.log.LogUtils;

/**
 * 确认清理本地沙盒信息
 */
class ClearSandboxConfirmListener extends SimpleDialogCallback {
    final ClearSandboxClickListener parent;

    ClearSandboxConfirmListener(ClearSandboxClickListener parent) {
        this.parent = parent;
    }

    @Override
    public boolean onConfirm(BaseFragment callback) {
        LGTestToolsManager.getAccountTools().clearSandboxInfo();
        // initData runs after the clear, not before, so it sees the cleared state; this is the
        // only clear handler here that calls it.
        parent.fragment.initData();
        LogUtils.log(TestToolsFragment.TAG, "onClick: clearSandboxInfo");
        return super.onConfirm(callback);
    }
}
