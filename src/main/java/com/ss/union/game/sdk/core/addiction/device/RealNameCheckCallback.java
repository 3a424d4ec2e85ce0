/*
 * Result of the auto real-name window opened by checkDeviceAntiAddiction: a failure or a non-adult
 * result requests the server's remaining time, and a verified adult passes.
 */
package com.ss.union.game.sdk.core.addiction.device;

import com.ss.union.game.sdk.core.base.utils.LogCoreUtils;
import com.ss.union.game.sdk.core.realName.callback.LGRealNameCallback;
import com.ss.union.game.sdk.core.realName.entity.LGRealNameRewardInfo;

class RealNameCheckCallback implements LGRealNameCallback {
    final DeviceAntiAddictionController controller;

    RealNameCheckCallback(DeviceAntiAddictionController controller) {
        this.controller = controller;
    }

    @Override
    public void onFail(int errorCode, String errorMsg) {
        // 回调失败要继续走下一步
        controller.requestAntiAddictionInfo();
    }

    @Override
    public void onSuccess(boolean isRealNameValid, boolean isAdult, LGRealNameRewardInfo lgRealNameRewardInfo) {
        LogCoreUtils.logDeviceAntiAddiction("checkDeviceAntiAddiction show real name auto success isRealNameValid = " + isRealNameValid + " , isAdult = " + isAdult);
        // Both flags must be true to pass, and they come from the window itself rather than
        // storage; passing here starts no countdown.
        if (isRealNameValid && isAdult) {
            controller.notifyPassed();
        } else {
            controller.requestAntiAddictionInfo();
        }
    }
}
