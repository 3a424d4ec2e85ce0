/*
 * Receives GMFullVideoAd events and relays them to the game's InteractionCallback, captured when
 * the listener was bound. Each event logs a debug line and posts a small task holding this
 * listener to the main thread, so the game is called there whatever thread raised the event. The
 * task reads the callback field when it runs. Show failures are also reported to the error convert
 * service, and reward verification is only logged.
 */
package com.ss.union.game.sdk.ad.ad_mediation.impl;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdListener;
import com.ss.union.game.sdk.ad.ad_mediation.util.AdDebugLogger;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdFullScreenVideoAd;
import com.ss.union.game.sdk.core.base.debug.error_convert.entity.ErrorConvertEntity;
import com.ss.union.game.sdk.core.base.debug.error_convert.impl.ErrorConvertServiceImpl;
import foundation.engine.android.sdk.core.lib.util.MainThreadExecutor;

class FullVideoAdListener implements GMFullVideoAdListener {
    /**
     * Final and possibly null; the posted tasks check it before calling.
     */
    final LGMediationAdFullScreenVideoAd.InteractionCallback callback;
    final FullScreenVideoAdImpl owner;

    FullVideoAdListener(FullScreenVideoAdImpl owner, LGMediationAdFullScreenVideoAd.InteractionCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onFullVideoAdShow() {
        AdDebugLogger.log("showFullScreenVideoAd() show");
        MainThreadExecutor.post(new FullVideoShowCallbackTask(this));
    }

    @Override
    public void onFullVideoAdShowFail(@android.support.annotation.NonNull AdError adError) {
        AdDebugLogger.log("showFullScreenVideoAd() onFullVideoAdShowFail code = " + adError.code + "--message = " + adError.message);
        // The SDK code and message are sent with the constant "03" to the error convert service
        // before the game is told.
        ErrorConvertServiceImpl.getErrorConvertService().handleError(new ErrorConvertEntity("03", adError.code, adError.message));
        MainThreadExecutor.post(new FullVideoShowFailTask(this, adError));
    }

    @Override
    public void onFullVideoAdClick() {
        AdDebugLogger.log("showFullScreenVideoAd() click");
        MainThreadExecutor.post(new FullVideoClickTask(this));
    }

    @Override
    public void onFullVideoAdClosed() {
        AdDebugLogger.log("showFullScreenVideoAd() close");
        MainThreadExecutor.post(new FullVideoClosedRunnable(this));
    }

    @Override
    public void onVideoComplete() {
        AdDebugLogger.log("showFullScreenVideoAd() complete");
        MainThreadExecutor.post(new FullVideoCompleteRunnable(this));
    }

    @Override
    public void onVideoError() {
        AdDebugLogger.log("showFullScreenVideoAd() error");
        MainThreadExecutor.post(new FullVideoErrorRunnable(this));
    }

    @Override
    public void onSkippedVideo() {
        AdDebugLogger.log("showFullScreenVideoAd() skip");
        MainThreadExecutor.post(new FullVideoSkipRunnable(this));
    }

    @Override
    public void onRewardVerify(@android.support.annotation.NonNull RewardItem rewardItem) {
        // No task is posted here, so the game callback never hears of reward verification.
        AdDebugLogger.log("showFullScreenVideoAd() onRewardVerify");
    }
}
