/*
 * Relays full-screen SDK callbacks to FullScreenAd, logging every one but forwarding only some:
 * click, close, exposure, receive, no-ad and video-cached reach the ad, while left-application,
 * opened and both render results are only logged.
 */
package com.ss.union.game.sdk.ad.ylh;

import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.ss.union.game.sdk.ad.adn.error.AdErrorType;

class FullScreenAdListener implements UnifiedInterstitialADListener {

    final FullScreenAd fullScreenAd;

    FullScreenAdListener(FullScreenAd fullScreenAd) {
        this.fullScreenAd = fullScreenAd;
    }

    @Override
    public void onADClicked() {
        fullScreenAd.log("onADClicked");
        fullScreenAd.notifyClick();
    }

    @Override
    public void onADClosed() {
        fullScreenAd.log("onADClosed");
        fullScreenAd.notifyClosed();
    }

    @Override
    public void onADExposure() {
        fullScreenAd.log("onADExposure");
        fullScreenAd.notifyShow();
    }

    @Override
    public void onADLeftApplication() {
        fullScreenAd.log("onADLeftApplication");
    }

    @Override
    public void onADOpened() {
        fullScreenAd.log("onADOpened");
    }

    @Override
    public void onADReceive() {
        fullScreenAd.log("onADReceive");
        // Receipt fires notifyLoaded, and onVideoCached later calls markLoaded, so the ad passes
        // through two load signals.
        fullScreenAd.notifyLoaded();
    }

    @Override
    public void onNoAD(AdError error) {
        fullScreenAd.log("onNoAD");
        if (error != null) {
            // With a null error the failure still goes out, using LOAD_ERROR's code and its
            // message with "no ad" appended.
            fullScreenAd.notifyLoadFailed(error.getErrorCode(), error.getErrorMsg());
        } else {
            fullScreenAd.notifyLoadFailed(AdErrorType.LOAD_ERROR.code, AdErrorType.LOAD_ERROR.message + "no ad");
        }
    }

    @Override
    public void onRenderFail() {
        fullScreenAd.log("onRenderFail");
    }

    @Override
    public void onRenderSuccess() {
        fullScreenAd.log("onRenderSuccess");
    }

    @Override
    public void onVideoCached() {
        fullScreenAd.log("onVideoCached");
        fullScreenAd.markLoaded();
    }
}
