/*
 * Runs when the clear-local-account confirmation is accepted: it clears the stored account info
 * through the account tools, logs the step under the test tools fragment's tag, then returns the
 * base callback's result.
 */
package com.ss.union.game.sdk.core.base.debug.test_tools.ui;

import com.ss.union.game.sdk.common.dialog.BaseFragment;
import com.ss.union.game.sdk.core.base.debug.test_tools.LGTestToolsManager;
import com.ss.union.game.sdk.core.base.dialog.callback.SimpleDialogCallback;

import foundation.engine.android.sdk.core.lib.util.log.LogUtils;

/**
 * 确认清理本地账户信息回调接口
 */
class ClearAccountConfirmListener extends SimpleDialogCallback {
    final ClearAccountClickListener parent;

    ClearAccountConfirmListener(ClearAccountClickListener parent) {
        this.parent = parent;
    }

    @Override
    public boolean onConfirm(BaseFragment callback) {
        LGTestToolsManager.getAccountTools().clearAccountInfo();
        LogUtils.log(TestToolsFragment.TAG, "onClick: clearAccountInfo");
        // The result of the base SimpleDialogCallback is passed through unchanged.
        return super.onConfirm(callback);
    }
}
