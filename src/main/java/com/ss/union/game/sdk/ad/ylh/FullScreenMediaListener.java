/*
 * Video progress callbacks for FullScreenAd: only completion and errors are forwarded, as
 * notifyVideoComplete and notifyError, while init, loading, page open and close, pause, ready and
 * start are just logged.
 */
package com.ss.union.game.sdk.ad.ylh;

import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;

class FullScreenMediaListener implements UnifiedInterstitialMediaListener {

    final FullScreenAd fullScreenAd;

    FullScreenMediaListener(FullScreenAd fullScreenAd) {
        this.fullScreenAd = fullScreenAd;
    }

    @Override
    public void onVideoComplete() {
        fullScreenAd.log("onVideoComplete");
        fullScreenAd.notifyVideoComplete();
    }

    @Override
    public void onVideoError(AdError error) {
        fullScreenAd.log("onVideoError");
        // The AdError argument is not passed on, so only the fact of an error reaches the ad, not
        // its code or message.
        fullScreenAd.notifyError();
    }

    @Override
    public void onVideoInit() {
        fullScreenAd.log("onVideoInit");
    }

    @Override
    public void onVideoLoading() {
        fullScreenAd.log("onVideoLoading");
    }

    @Override
    public void onVideoPageClose() {
        fullScreenAd.log("onVideoPageClose");
    }

    @Override
    public void onVideoPageOpen() {
        fullScreenAd.log("onVideoPageOpen");
    }

    @Override
    public void onVideoPause() {
        fullScreenAd.log("onVideoPause");
    }

    @Override
    public void onVideoReady(long videoDuration) {
        // The video duration is only written to the log.
        fullScreenAd.log("onVideoReady " + videoDuration);
    }

    @Override
    public void onVideoStart() {
        fullScreenAd.log("onVideoStart");
    }
}
