/*
 * Turns the device verification result into calls on RealNamePresenter's view. A failure goes to
 * onRealNameFail with its code and message. A success goes to onRealNameSuccess with both flags
 * and the reward info.
 */
package com.ss.union.game.sdk.core.realName.presenter;

import com.ss.union.game.sdk.core.realName.callback.LGRealNameCallback;
import com.ss.union.game.sdk.core.realName.entity.LGRealNameRewardInfo;
import com.ss.union.game.sdk.core.realName.storage.RealNameSpStorage.DeviceIdentifyStore;

/**
 * Result of the device submit: the device's flags are stored first, so later checks read them,
 * then the form is told.
 */
class DeviceIdentifyCallback implements LGRealNameCallback {
    final RealNamePresenter presenter;

    DeviceIdentifyCallback(RealNamePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFail(int code, String message) {
        // When getView returns null, the failure is dropped.
        if (presenter.getView() != null) {
            presenter.getView().onRealNameFail(code, message);
        }
    }

    @Override
    public void onSuccess(boolean isRealNameValid, boolean isAdult, LGRealNameRewardInfo rewardInfo) {
        DeviceIdentifyStore.setDeviceIdentified(isRealNameValid);
        DeviceIdentifyStore.setDeviceAdult(isAdult);
        // The flags above are stored even when no view is attached, so the device state is kept
        // although nobody is shown the result.
        if (presenter.getView() != null) {
            presenter.getView().onRealNameSuccess(isRealNameValid, isAdult, rewardInfo);
        }
    }
}
