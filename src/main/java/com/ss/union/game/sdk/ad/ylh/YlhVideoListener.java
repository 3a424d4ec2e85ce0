/*
 * Forwards an express view's video events to its YlhNativeExpressAdView, which registers it only
 * for pattern type 2 ads. Only start, pause, complete and error reach the view's notify methods;
 * the other callbacks are only logged.
 */
package com.ss.union.game.sdk.ad.ylh;

import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.util.AdError;
import com.ss.union.game.sdk.ad.adn.error.AdErrorType;

class YlhVideoListener implements NativeExpressMediaListener {
    final YlhNativeExpressAdView adView;

    YlhVideoListener(YlhNativeExpressAdView adView) {
        this.adView = adView;
    }

    @Override
    public void onVideoCached(NativeExpressADView nativeExpressADView) {
        adView.log("onVideoCached");
    }

    @Override
    public void onVideoComplete(NativeExpressADView nativeExpressADView) {
        adView.log("onVideoComplete");
        adView.notifyVideoCompleted();
    }

    @Override
    public void onVideoError(NativeExpressADView nativeExpressADView, AdError adError) {
        adView.log("onVideoError");
        // Without an SDK error object, the generic video error code and message are reported.
        if (adError != null) {
            adView.notifyVideoError(adError.getErrorCode(), adError.getErrorMsg());
        } else {
            adView.notifyVideoError(AdErrorType.VIDEO_ERROR.code, AdErrorType.VIDEO_ERROR.message);
        }
    }

    @Override
    public void onVideoInit(NativeExpressADView nativeExpressADView) {
        adView.log("onVideoInit");
    }

    @Override
    public void onVideoLoading(NativeExpressADView nativeExpressADView) {
        adView.log("onVideoLoading");
    }

    @Override
    public void onVideoPageClose(NativeExpressADView nativeExpressADView) {
        adView.log("onVideoPageClose");
    }

    @Override
    public void onVideoPageOpen(NativeExpressADView nativeExpressADView) {
        adView.log("onVideoPageOpen");
    }

    @Override
    public void onVideoPause(NativeExpressADView nativeExpressADView) {
        adView.log("onVideoPause");
        adView.notifyVideoPause();
    }

    @Override
    public void onVideoReady(NativeExpressADView nativeExpressADView, long videoDuration) {
        // The duration is ignored.
        adView.log("onVideoReady");
    }

    @Override
    public void onVideoStart(NativeExpressADView nativeExpressADView) {
        adView.log("onVideoStart");
        adView.notifyVideoStart();
    }
}
