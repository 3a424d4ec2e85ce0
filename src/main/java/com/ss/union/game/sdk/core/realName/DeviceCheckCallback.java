/*
 * Adapts a device real-name query result to an LGRealNameCallback. A failure is logged and passed
 * on with the same code and message. A success is logged and reduced to its validated and adult
 * flags with no reward info. RealNameManagerImpl.fetchDeviceRealName builds one of these per
 * request and hands it to RealNameApi.fetchDeviceInfo.
 */
package com.ss.union.game.sdk.core.realName;

import com.ss.union.game.sdk.core.base.utils.LogCoreUtils;
import com.ss.union.game.sdk.core.realName.callback.CheckDeviceRealNameCallback;
import com.ss.union.game.sdk.core.realName.callback.LGRealNameCallback;
import com.ss.union.game.sdk.core.realName.entity.CheckDeviceRealNameInfo;

/**
 * 将设备实名查询结果转交给实名回调
 *
 */
class DeviceCheckCallback implements CheckDeviceRealNameCallback {
    final RealNameManagerImpl manager;
    final LGRealNameCallback callback;

    DeviceCheckCallback(RealNameManagerImpl manager, LGRealNameCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onFail(int code, String message) {
        LogCoreUtils.logRealName("check Device RealName fail code=" + code + " msg= " + message);
        // A null callback is allowed; the result is then only logged.
        if (callback != null) callback.onFail(code, message);
    }

    @Override
    public void onSuccess(CheckDeviceRealNameInfo checkDeviceRealNameInfo) {
        LogCoreUtils.logRealName("check Device RealName success isRealNameValid="+checkDeviceRealNameInfo.is_identify_validated+" isAdult= "+checkDeviceRealNameInfo.is_adult);
        // The reward argument is null on this path, unlike the identify handlers, which attach
        // RealNameApi.buildRewardInfo().
        if (callback != null) callback.onSuccess(checkDeviceRealNameInfo.is_identify_validated, checkDeviceRealNameInfo.is_adult, null);
    }
}
