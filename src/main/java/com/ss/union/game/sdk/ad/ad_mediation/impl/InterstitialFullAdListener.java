/*
 * Receives playback events for one shown interstitial ad and passes the ones the game sees on to
 * its InteractionCallback. Seven events each log and post their own Runnable holding this
 * listener: click, close, show, show failure, skip, video completion and video error.
 * Left-application, opened and reward-verify events are only logged. A show failure is also
 * reported to the error-convert service before posting. InterstitialFullAdWrapper creates this
 * listener in its show path and attaches it to the SDK ad.
 */
package com.ss.union.game.sdk.ad.ad_mediation.impl;

import android.support.annotation.NonNull;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener;
import com.ss.union.game.sdk.ad.ad_mediation.util.AdDebugLogger;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdInterstitialFullAd;
import com.ss.union.game.sdk.core.base.debug.error_convert.entity.ErrorConvertEntity;
import com.ss.union.game.sdk.core.base.debug.error_convert.impl.ErrorConvertServiceImpl;
import foundation.engine.android.sdk.core.lib.util.MainThreadExecutor;

/**
 * 插屏监听
 */
class InterstitialFullAdListener implements GMInterstitialFullAdListener {
    final InterstitialFullAdWrapper ad;
    /**
     * InterstitialFullAdWrapper passes whatever callback was last set, which is null if
     * setInteractionCallback was never called before showing.
     */
    final LGMediationAdInterstitialFullAd.InteractionCallback callback;

    InterstitialFullAdListener(InterstitialFullAdWrapper ad, LGMediationAdInterstitialFullAd.InteractionCallback callback) {
        this.ad = ad;
        this.callback = callback;
    }

    @Override
    public void onAdLeftApplication() {
        AdDebugLogger.log("onAdLeftApplication()");
    }

    @Override
    public void onAdOpened() {
        AdDebugLogger.log("onAdOpened()");
    }

    @Override
    public void onInterstitialFullClick() {
        AdDebugLogger.log("onInterstitialFullClick() click");
        // Each posted runnable gets only this listener, so it reads the callback and wrapper
        // through these fields when it runs.
        MainThreadExecutor.post(new InterstitialClickRunnable(this));
    }

    @Override
    public void onInterstitialFullClosed() {
        AdDebugLogger.log("onInterstitialFullClosed() close");
        MainThreadExecutor.post(new InterstitialClosedRunnable(this));
    }

    @Override
    public void onInterstitialFullShow() {
        AdDebugLogger.log("onInterstitialFullShow() show");
        MainThreadExecutor.post(new InterstitialShownRunnable(this));
    }

    @Override
    public void onInterstitialFullShowFail(@NonNull AdError adError) {
        AdDebugLogger.log("onInterstitialFullShowFail() onInterstitialFullShowFail code = " + adError.code + "--message = " + adError.message);
        // Unlike the load listeners, the SDK message goes to the report as is, with no
        // empty-string fallback.
        ErrorConvertServiceImpl.getErrorConvertService().handleError(new ErrorConvertEntity("03", adError.code, adError.message));
        // The whole AdError is handed on, not only its code and message as in the load-failure
        // path.
        MainThreadExecutor.post(new InterstitialShowFailRunnable(this, adError));
    }

    @Override
    public void onRewardVerify(@NonNull RewardItem rewardItem) {
        // Only logged; no reward event reaches the game callback from this listener.
        AdDebugLogger.log("onRewardVerify()");
    }

    @Override
    public void onSkippedVideo() {
        AdDebugLogger.log("onSkippedVideo() skip");
        MainThreadExecutor.post(new InterstitialSkipRunnable(this));
    }

    @Override
    public void onVideoComplete() {
        AdDebugLogger.log("onVideoComplete() complete");
        MainThreadExecutor.post(new InterstitialVideoCompleteRunnable(this));
    }

    @Override
    public void onVideoError() {
        AdDebugLogger.log("onVideoError() error");
        MainThreadExecutor.post(new InterstitialVideoErrorRunnable(this));
    }
}
