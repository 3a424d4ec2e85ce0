/*
 * Performs the clear-local-device step after confirmation: the account tools clear the stored
 * device info, a log line is written under the test tools fragment's tag, and the base callback's
 * return value is passed back.
 */
package com.ss.union.game.sdk.core.base.debug.test_tools.ui;

import com.ss.union.game.sdk.common.dialog.BaseFragment;
import com.ss.union.game.sdk.core.base.debug.test_tools.LGTestToolsManager;
import com.ss.union.game.sdk.core.base.dialog.callback.SimpleDialogCallback;

import foundation.engine.android.sdk.core.lib.util.log.LogUtils;

/**
 * 确认清理本地设备信息回调接口
 */
class ClearLocalDeviceConfirmListener extends SimpleDialogCallback {
    final ClearLocalDeviceClickListener parent;

    ClearLocalDeviceConfirmListener(ClearLocalDeviceClickListener parent) {
        this.parent = parent;
    }

    @Override
    public boolean onConfirm(BaseFragment callback) {
        // Clearing runs before logging, so the log line follows a completed call.
        LGTestToolsManager.getAccountTools().clearLocalDeviceInfo();
        LogUtils.log(TestToolsFragment.TAG, "onClick: clearLocalDeviceInfo");
        return super.onConfirm(callback);
    }
}
