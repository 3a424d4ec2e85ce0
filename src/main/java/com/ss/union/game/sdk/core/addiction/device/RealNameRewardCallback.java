/*
 * Result of the real-name window that checkTeenageAntiAddiction opens for an unverified device
 * with no time left.
 */
package com.ss.union.game.sdk.core.addiction.device;

import com.ss.union.game.sdk.core.realName.callback.LGRealNameCallback;
import com.ss.union.game.sdk.core.realName.entity.LGRealNameRewardInfo;

class RealNameRewardCallback implements LGRealNameCallback {
    final DeviceAntiAddictionController controller;

    RealNameRewardCallback(DeviceAntiAddictionController controller) {
        this.controller = controller;
    }

    @Override
    public void onFail(int errorCode, String errorMsg) {
        controller.showAntiAddictionPage();
    }

    @Override
    public void onSuccess(boolean isRealNameValid, boolean isAdult, LGRealNameRewardInfo lgRealNameRewardInfo) {
        // realNameShown is already set, so if the device is still unverified with zero time the
        // re-run shows the block page instead of the window.
        controller.checkTeenageAntiAddiction();
    }
}
