/*
 * Sends the ID card number and name to RealNameApi. Plain submission goes to
 * validateDeviceIdentify with a DeviceIdentifyCallback, and award submission goes to
 * validateIdentify with an IdentifyCallback. Each calls checkViewAttached first, and both
 * callbacks receive this presenter.
 */
package com.ss.union.game.sdk.core.realName.presenter;

import com.ss.union.game.sdk.core.realName.api.RealNameApi;

import framework.mvp.BasePresenter;

public class RealNamePresenter extends BasePresenter<RealNameContract.RealNameResultListener> implements RealNameContract.RealNameSubmitter {

    @Override
    public void submitRealName(String idCard, String realName) {
        checkViewAttached();
        RealNameApi.validateDeviceIdentify(idCard, realName, new DeviceIdentifyCallback(this));
    }

    @Override
    public void submitRealNameReward(String idCard, String realName) {
        checkViewAttached();
        RealNameApi.validateIdentify(idCard, realName, new IdentifyCallback(this));
    }
}
