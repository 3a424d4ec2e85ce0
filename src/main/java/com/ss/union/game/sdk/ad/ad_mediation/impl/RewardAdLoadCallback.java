/*
 * Receives reward-video load events from the mediation SDK and relays them to the game's reward
 * listener. The cached, loaded and failed events are each logged, then posted to the main thread
 * as a task. These are RewardVideoCachedTask, RewardVideoLoadTask and RewardVideoLoadErrorTask,
 * each constructed with this callback. Those tasks can therefore reach the listener, the reward ad
 * and the service through its fields.
 */
package com.ss.union.game.sdk.ad.ad_mediation.impl;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.ss.union.game.sdk.ad.ad_mediation.LGMediationAdService;
import com.ss.union.game.sdk.ad.ad_mediation.util.AdDebugLogger;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdRewardVideoAd;
import com.ss.union.game.sdk.core.base.debug.error_convert.entity.ErrorConvertEntity;
import com.ss.union.game.sdk.core.base.debug.error_convert.impl.ErrorConvertServiceImpl;
import foundation.engine.android.sdk.core.lib.util.MainThreadExecutor;

class RewardAdLoadCallback implements GMRewardedAdLoadCallback {

    final LGMediationAdService.MediationRewardVideoAdListener listener;
    /**
     * Reward ad wrapper for this request, stored for the tasks posted below, which receive this
     * callback.
     */
    final LGMediationAdRewardVideoAd rewardAd;
    final LGMediationAdServiceImpl service;


    RewardAdLoadCallback(LGMediationAdServiceImpl service, LGMediationAdService.MediationRewardVideoAdListener listener, LGMediationAdRewardVideoAd rewardAd
    ) {
        this.service = service;
        this.listener = listener;
        this.rewardAd = rewardAd;
    }

    @Override
    public void onRewardVideoCached() {
        AdDebugLogger.log("loadRewardAd() Cached");
        MainThreadExecutor.post(new RewardVideoCachedTask(
                this
        ));
    }

    @Override
    public void onRewardVideoAdLoad() {
        AdDebugLogger.log("loadRewardAd() AdLoaded");
        MainThreadExecutor.post(new RewardVideoLoadTask
                (
                        this
                ));
    }

    @Override
    public void onRewardVideoLoadFail(@NonNull AdError adError) {
        int code = adError.code;
        // A null or empty SDK message becomes "" before it is reported and delivered, so the
        // listener never sees null.
        String message = TextUtils.isEmpty(adError.message)? "" : adError.message;
        AdDebugLogger.log("loadRewardAd() fail " + adError.toString());
        // The failure goes to the error-convert service with the same code and normalised message
        // before the listener task is posted.
        ErrorConvertServiceImpl.getErrorConvertService().handleError(new ErrorConvertEntity("03", code, message));
        MainThreadExecutor.post(new RewardVideoLoadErrorTask(
        this
                , code, message));
    }
}
