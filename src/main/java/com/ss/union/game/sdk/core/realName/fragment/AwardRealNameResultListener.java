/*
 * Turns each verification outcome on the reward real-name screen into a tracker event. onSuccess
 * from RealNameFragment reports a success result and onFail reports a failure result.
 */
package com.ss.union.game.sdk.core.realName.fragment;

import com.ss.union.game.sdk.core.realName.tracking.RealNameTracker;

class AwardRealNameResultListener implements RealNameFragment.ResultListener {
    final AwardRealNameFragment fragment;

    AwardRealNameResultListener(AwardRealNameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(boolean isRealNameValid, boolean isAdult) {
        RealNameTracker.showRewardSuccessResult();
    }

    @Override
    public void onFail(int errCode, String errMsg) {
        RealNameTracker.showRewardFailResult();
    }
}
