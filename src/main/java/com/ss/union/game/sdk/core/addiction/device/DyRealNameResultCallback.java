/*
 * Completes the Dy real-name attempt in the device flow. Success caches and reports the returned
 * identify and adult flags and notifies RealNameManagerImpl, failure only logs, and both return to
 * checkDeviceAntiAddiction through the owner chain.
 */
package com.ss.union.game.sdk.core.addiction.device;

import com.ss.union.game.sdk.core.base.third.callback.DyRealNameCallback;
import com.ss.union.game.sdk.core.base.third.entity.DyRealNameEntity;
import com.ss.union.game.sdk.core.base.utils.LogCoreUtils;
import com.ss.union.game.sdk.core.realName.RealNameManagerImpl;
import com.ss.union.game.sdk.core.realName.reporter.RealNameReporter;
import com.ss.union.game.sdk.core.realName.storage.RealNameSpStorage;

class DyRealNameResultCallback implements DyRealNameCallback {
    final DyAuthSelectCallbackImpl owner;

    DyRealNameResultCallback(DyAuthSelectCallbackImpl owner) {
        this.owner = owner;
    }

    @Override
    public void onFail(int code, String message) {
        LogCoreUtils.logDyAuthorization("device dyRealName onFail code = " + code + "---message = " + message);
        // The cached flags stay unchanged here, so the check decides from earlier values.
        owner.controller.controller.checkDeviceAntiAddiction();
    }

    @Override
    public void onSuccess(DyRealNameEntity dyRealNameEntity) {
        // 将认证状态保存下来
        RealNameSpStorage.DeviceIdentifyStore.setDeviceIdentified(dyRealNameEntity.has_identify_validated);
        RealNameSpStorage.DeviceIdentifyStore.setDeviceAdult(dyRealNameEntity.is_adult);
        RealNameReporter.report(dyRealNameEntity.is_adult);

        RealNameManagerImpl.getInstance().notifySuccess(dyRealNameEntity.has_identify_validated, dyRealNameEntity.is_adult, null);

        // Runs after storage is updated, so a verified adult now passes at once.
        owner.controller.controller.checkDeviceAntiAddiction();
    }
}
