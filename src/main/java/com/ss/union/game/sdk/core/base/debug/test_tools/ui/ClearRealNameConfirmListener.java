/*
 * Clears the stored real-name info through the real-name tools once the confirmation is accepted,
 * logs the step under the test tools fragment's tag, and returns the base callback's result.
 */
package com.ss.union.game.sdk.core.base.debug.test_tools.ui;

import com.ss.union.game.sdk.common.dialog.BaseFragment;
import com.ss.union.game.sdk.core.base.debug.test_tools.LGTestToolsManager;
import com.ss.union.game.sdk.core.base.dialog.callback.SimpleDialogCallback;

import foundation.engine.android.sdk.core.lib.util.log.LogUtils;

/**
 * 确定清理本地实名信息回调接口
 */
class ClearRealNameConfirmListener extends SimpleDialogCallback {
    final ClearRealNameClickListener parent;

    ClearRealNameConfirmListener(ClearRealNameClickListener parent) {
        this.parent = parent;
    }

    @Override
    public boolean onConfirm(BaseFragment callback) {
        LGTestToolsManager.getRealNameTools().clearRealNameInfo();
        LogUtils.log(TestToolsFragment.TAG, "onClick: clearRealNameInfo");
        // The return value comes from the base SimpleDialogCallback unchanged.
        return super.onConfirm(callback);
    }
}
