/*
 * Relays interstitial SDK callbacks to YlhInterstitialAd, logging each one. Click, close,
 * exposure, left-application, opened and receive map one-to-one to notify calls, no-ad becomes
 * dispatchLoadFailed, and the two render results and video caching are only logged.
 */
package com.ss.union.game.sdk.ad.ylh;

import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.ss.union.game.sdk.ad.adn.error.AdErrorType;

/**
 * Interstitial callbacks; unlike the full-screen listener, this one also passes on opened and
 * left-application events.
 */
class InterstitialAdListener implements UnifiedInterstitialADListener {

    final YlhInterstitialAd interstitialAd;

    InterstitialAdListener(YlhInterstitialAd interstitialAd) {
        this.interstitialAd = interstitialAd;
    }

    @Override
    public void onADClicked() {
        interstitialAd.logInfo("onADClicked");
        interstitialAd.notifyClick();
    }

    @Override
    public void onADClosed() {
        interstitialAd.logInfo("onADClosed");
        interstitialAd.notifyClosed();
    }

    @Override
    public void onADExposure() {
        interstitialAd.logInfo("onADExposure");
        interstitialAd.notifyShow();
    }

    @Override
    public void onADLeftApplication() {
        interstitialAd.logInfo("onADLeftApplication");
        interstitialAd.notifyLeftApplication();
    }

    @Override
    public void onADOpened() {
        interstitialAd.logInfo("onADOpened");
        interstitialAd.notifyOpened();
    }

    @Override
    public void onADReceive() {
        interstitialAd.logInfo("onADReceive");
        // Receipt alone marks the interstitial as loaded; onVideoCached adds no further signal
        // here, unlike in the full-screen listener.
        interstitialAd.notifyAdLoaded();
    }

    @Override
    public void onNoAD(AdError error) {
        interstitialAd.logInfo("onNoAD");
        if (error != null) {
            // A null error still dispatches a failure, with LOAD_ERROR's code and its message plus
            // "no ad".
            interstitialAd.dispatchLoadFailed(error.getErrorCode(), error.getErrorMsg());
        } else {
            interstitialAd.dispatchLoadFailed(AdErrorType.LOAD_ERROR.code, AdErrorType.LOAD_ERROR.message + "no ad");
        }
    }

    @Override
    public void onRenderFail() {
        interstitialAd.logInfo("onRenderFail");
    }

    @Override
    public void onRenderSuccess() {
        interstitialAd.logInfo("onRenderSuccess");
    }

    @Override
    public void onVideoCached() {
        interstitialAd.logInfo("onVideoCached");
    }
}
