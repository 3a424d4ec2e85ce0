/*
 * Adapts a NativeAdData supplied by an ad network to the mediation SDK's custom native ad type.
 * The constructor copies the image mode, title, description and interaction type from the data
 * into the base class. Readiness, dislike, express-view and lifecycle calls are then forwarded to
 * the wrapped data, each guarded against a null wrapped object. Bid results are posted to the UI
 * thread through NativeBidResultTask, and render() hands off to the data's renderAsync.
 */
package com.ss.union.game.sdk.ad.adn.rit;

import android.view.View;

import com.bytedance.msdk.api.v2.GMAdConstant;
import com.bytedance.msdk.api.v2.ad.custom.nativeAd.GMCustomNativeAd;
import com.ss.union.game.sdk.ad.client_bidding.util.CBLogger;
import com.ss.union.game.sdk.ad.client_bidding.util.CBThreadUtils;

import java.util.Map;

/**
 * 自渲染回调接口
 */
public class ClientBiddingNativeAd extends GMCustomNativeAd {
    private String logTag;
    NativeAdData adView;

    public ClientBiddingNativeAd(NativeAdData adView, String logTag) {
        this.adView = adView;
        this.logTag = logTag;

        // With a null adView the instance is still created, but no base fields are set. Every
        // later method then becomes a no-op, returns null, or reports not ready.
        if (adView == null) {
            log("create instance fail , adView is null");
            return;
        }

        // A null mode or interaction type is reported as the UNKNOWN value -1 instead of failing.
        NativeAdData.ImageMode imageMode = adView.getImageMode();
        if (imageMode != null) {
            setAdImageMode(imageMode.value);
        } else {
            setAdImageMode(NativeAdData.ImageMode.IMAGE_MODE_UNKNOWN.value);
        }

        setTitle(adView.getTitle());
        setDescription(adView.getDescription());
        NativeAdData.InteractionType interactionType = adView.getInteractionType();
        if (interactionType != null) {
            setInteractionType(interactionType.value);
        } else {
            setInteractionType(NativeAdData.InteractionType.INTERACTION_TYPE_UNKNOWN.value);
        }

    }

    @Override
    public View getExpressView() {
        log("getExpressView");
        return adView != null ? adView.getExpressView() : null;
    }


    @Override
    public boolean hasDislike() {
        boolean dislike = adView != null && adView.hasDislike();
        log("hasDislike = " + dislike);
        return dislike;
    }

    @Override
    public GMAdConstant.AdIsReadyStatus isReadyStatus() {
        return (adView != null && adView.isReady())
                ? GMAdConstant.AdIsReadyStatus.AD_IS_READY
                : GMAdConstant.AdIsReadyStatus.AD_IS_NOT_READY;
    }

    /**
     * The base class is told first and the wrapped data second, so the SDK-side pause, resume and
     * destroy handling runs before the network's own.
     */
    @Override
    public void onDestroy() {
        log("onDestroy");
        super.onDestroy();
        if (adView != null) {
            adView.onDestroy();
        }
    }

    @Override
    public void onPause() {
        log("onPause");
        super.onPause();
        if (adView != null) {
            adView.onPause();
        }
    }

    @Override
    public void onResume() {
        log("onResume");
        super.onResume();
        if (adView != null) {
            adView.onResume();
        }
    }

    /**
     * 竞价结果回调，在UI线程转交给adView
     */
    @Override
    public void receiveBidResult(boolean win, double winnerPrice, int loseReason, Map<String, Object> extraOptions) {
        // super runs synchronously on the caller's thread, and only the forward to adView is
        // deferred. NativeBidResultTask re-reads adView when it runs.
        super.receiveBidResult(win, winnerPrice, loseReason, extraOptions);
        log("receiveBidResult win = " + win + " winnerPrice = " + winnerPrice + " loseReason = " + loseReason + " extra = " + extraOptions);
        CBThreadUtils.runOnUIThread(new NativeBidResultTask(this, win, winnerPrice, loseReason, extraOptions));
    }

    /**
     * Returns at once. renderAsync schedules renderAd, and the outcome arrives only through the
     * data's notifyRenderSuccess or notifyRenderFail.
     */
    @Override
    public void render() {
        log("render");
        if (adView != null) {
            adView.renderAsync();
        }
    }

    private void log(String msg) {
        CBLogger.logDebug("CBMNativeExpressAdView", logTag , msg);
    }
}
