/*
 * Adapts the SDK's express-ad events to the game's NativeCallback for one NativeAdWrapper. Each
 * event is logged, then posted to the main thread as a notifier Runnable that invokes the
 * callback. Clicks, shows and render failures are also tracked as events keyed by the DTO's code
 * id and "native". Render success carries the rendered size, which the notifier stores on the
 * wrapper for later showing.
 */
package com.ss.union.game.sdk.ad.ad_mediation.impl;

import android.view.View;

import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeExpressAdListener;
import com.ss.union.game.sdk.ad.ad_mediation.event.AdEventTracker;
import com.ss.union.game.sdk.ad.ad_mediation.util.AdDebugLogger;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdNativeAd;
import foundation.engine.android.sdk.core.lib.util.MainThreadExecutor;

class NativeExpressListener implements GMNativeExpressAdListener {
    final NativeAdWrapper nativeAd;
    final LGMediationAdNativeAd.NativeCallback callback;

    NativeExpressListener(NativeAdWrapper nativeAdWrapper, LGMediationAdNativeAd.NativeCallback nativeCallback) {
        this.nativeAd = nativeAdWrapper;
        this.callback=nativeCallback;
    }

    @Override
    public void onAdClick() {
        AdDebugLogger.log("nativeAd onAdClick");

        MainThreadExecutor.post(new NativeClickNotifier(this));
        // A missing DTO is tracked with an empty code id rather than failing.
        AdEventTracker.trackClick(nativeAd.dto==null? "":nativeAd.dto.codeID, "native");
    }

    @Override
    public void onAdShow() {
        AdDebugLogger.log("nativeAd onAdShow");

        MainThreadExecutor.post(new NativeShowNotifier(this));

        AdEventTracker.trackShow(nativeAd.dto==null? "":nativeAd.dto.codeID, "native");
    }

    @Override
    public void onRenderFail(View view, String message, int code) {
        AdDebugLogger.log("nativeAd onRenderFail");
        MainThreadExecutor.post(new NativeRenderFailNotifier(
                this
                , view, message, code));
        // Render failures are tracked as show failures with a fixed code and message, not the
        // SDK's own code and message.
        AdEventTracker.trackShowFail(nativeAd.dto==null? "":nativeAd.dto.codeID, "native", "-99997", "未知错误");
    }

    @Override
    public void onRenderSuccess(float width, float height) {
        AdDebugLogger.log("nativeAd onRenderSuccess "+",width = "+width+", hight = "+height);

        MainThreadExecutor.post(new NativeRenderSuccessNotifier(
                this
                , width, height));
    }
}
