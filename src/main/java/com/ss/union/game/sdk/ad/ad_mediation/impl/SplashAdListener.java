/*
 * Receives GMSplashAd events for one SplashAdImpl. Each event logs a line, posts a task carrying
 * this listener to the main thread, and records an AdEventTracker event tagged "splash" with the
 * ad's codeID, or an empty id when adDto is null. Dismiss and skip tasks both end in
 * SplashAdImpl.dismiss, whose flag limits onAdDismiss to one call.
 */
package com.ss.union.game.sdk.ad.ad_mediation.impl;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;
import com.ss.union.game.sdk.ad.ad_mediation.event.AdEventTracker;
import com.ss.union.game.sdk.ad.ad_mediation.util.AdDebugLogger;
import com.ss.union.game.sdk.core.base.debug.error_convert.entity.ErrorConvertEntity;
import com.ss.union.game.sdk.core.base.debug.error_convert.impl.ErrorConvertServiceImpl;
import foundation.engine.android.sdk.core.lib.util.MainThreadExecutor;

class SplashAdListener implements GMSplashAdListener {
    final SplashAdImpl ad;

    SplashAdListener(SplashAdImpl ad) {
        this.ad = ad;
    }

    @Override
    public void onAdShow() {
        AdDebugLogger.log("showSplashVideoAd() onAdShow");
        MainThreadExecutor.post(new SplashShowCallbackTask(this));
        AdEventTracker.trackShow(ad.adDto != null ? ad.adDto.codeID : "", "splash");
    }

    @Override
    public void onAdShowFail(@android.support.annotation.NonNull AdError adError) {
        AdDebugLogger.log("showSplashVideoAd() onAdShowFail code = " + adError.code + "---message = " + adError.message);
        // Show failures also go to the error convert service with the constant "03", and the
        // tracker receives the code as a string.
        ErrorConvertServiceImpl.getErrorConvertService().handleError(new ErrorConvertEntity("03", adError.code, adError.message));
        MainThreadExecutor.post(new SplashShowFailRunnable(this, adError));
        AdEventTracker.trackShowFail(ad.adDto != null ? ad.adDto.codeID : "", "splash", String.valueOf(adError.code), adError.message);
    }

    @Override
    public void onAdClicked() {
        AdDebugLogger.log("showSplashVideoAd() onAdClicked");
        MainThreadExecutor.post(new SplashClickCallbackTask(this));
        AdEventTracker.trackClick(ad.adDto != null ? ad.adDto.codeID : "", "splash");
    }

    @Override
    public void onAdSkip() {
        AdDebugLogger.log("showSplashVideoAd() onAdSkip");
        MainThreadExecutor.post(new SplashSkipRunnable(this));
        AdEventTracker.trackSkip(ad.adDto != null ? ad.adDto.codeID : "", "splash");
    }

    @Override
    public void onAdDismiss() {
        AdDebugLogger.log("showSplashVideoAd() onAdDismiss");
        // The overlay is removed on the main thread, the thread on which showSplashAd added the
        // container.
        MainThreadExecutor.post(new SplashDismissRunnable(this));
        AdEventTracker.trackDismiss(ad.adDto != null ? ad.adDto.codeID : "", "splash");
    }
}
