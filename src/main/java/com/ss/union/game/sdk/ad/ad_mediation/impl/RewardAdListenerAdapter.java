/*
 * Adapts the SDK's rewarded-ad listener events for one shown reward ad. Each event is logged and
 * then queued through MainThreadExecutor.runOnMainThread as a small task built with this adapter,
 * instead of calling the game's callback inline. The adapter exposes the wrapper and the
 * InteractionCallback captured when it was bound. Show failures are also reported to the error
 * convert service before their task is queued.
 */
package com.ss.union.game.sdk.ad.ad_mediation.impl;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdRewardVideoAd;
import com.ss.union.game.sdk.ad.ad_mediation.util.AdDebugLogger;
import com.ss.union.game.sdk.core.base.debug.error_convert.entity.ErrorConvertEntity;
import com.ss.union.game.sdk.core.base.debug.error_convert.impl.ErrorConvertServiceImpl;

import foundation.engine.android.sdk.core.lib.util.MainThreadExecutor;

class RewardAdListenerAdapter implements GMRewardedAdListener {
    final RewardVideoAdWrapper rewardVideoAd;
    /**
     * Captured when RewardVideoAdWrapper binds the listener for a show, so a callback set on the
     * wrapper later does not reach this adapter.
     */
    final LGMediationAdRewardVideoAd.InteractionCallback interactionCallback;

    RewardAdListenerAdapter(RewardVideoAdWrapper rewardVideoAdWrapper, LGMediationAdRewardVideoAd.InteractionCallback interactionCallback) {
        this.rewardVideoAd = rewardVideoAdWrapper;
        this.interactionCallback = interactionCallback;
    }


    @Override
    public void onRewardClick() {
        AdDebugLogger.log("showRewardAd() click");
        // The task receives this adapter, so it reaches the callback through the adapter's fields
        // when it runs.
        MainThreadExecutor.runOnMainThread(new RewardClickTask(this));
    }

    @Override
    public void onRewardVerify(@NonNull RewardItem rewardItem) {
        boolean rewardVerify = rewardItem.rewardVerify();
        float amount = rewardItem.getAmount();
        // A null or empty reward name becomes "", so the task never receives null; the verify flag
        // and amount are forwarded unchanged.
        String rewardName = TextUtils.isEmpty(rewardItem.getRewardName()) ? "" : rewardItem.getRewardName();
        AdDebugLogger.log("showRewardAd() reward verify rewardVerify= " + rewardVerify + " amount= " + amount + " rewardName= " +  rewardName);
        MainThreadExecutor.runOnMainThread(new RewardVerifyTask(this, rewardVerify, amount, rewardName));

    }

    @Override
    public void onRewardedAdClosed() {
        AdDebugLogger.log("showRewardAd() close");
        MainThreadExecutor.runOnMainThread(new RewardClosedTask(this));
    }

    @Override
    public void onRewardedAdShow() {
        AdDebugLogger.log("showRewardAd() show");
        MainThreadExecutor.runOnMainThread(new RewardShowTask(this));
    }

    @Override
    public void onRewardedAdShowFail(@NonNull AdError adError) {
        AdDebugLogger.log("showRewardAd() onRewardedAdShowFail code = " + adError.code + "--message = " + adError.message);

        // The failure is reported to the error convert service on the calling thread, before the
        // callback task is queued.
        ErrorConvertServiceImpl.getErrorConvertService()
                .handleError(new ErrorConvertEntity("03", adError.code, adError.message));
        MainThreadExecutor.runOnMainThread(new RewardShowFailTask(this, adError));
    }

    @Override
    public void onSkippedVideo() {
        AdDebugLogger.log("showRewardAd() skip");
        MainThreadExecutor.runOnMainThread(new RewardSkipTask(this));
    }

    @Override
    public void onVideoComplete() {
        AdDebugLogger.log("showRewardAd() complete");
        MainThreadExecutor.runOnMainThread(new RewardCompleteTask(this));
    }

    @Override
    public void onVideoError() {
        AdDebugLogger.log("showRewardAd() error");
        MainThreadExecutor.runOnMainThread(new RewardErrorTask(this));
    }
}
