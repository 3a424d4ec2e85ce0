/*
 * Contract for a loaded interstitial full ad: a readiness check, a callback setter, a main-thread
 * show and destroy. The callback reports show, click, close, skip, completion and errors; only a
 * show failure carries a code and message.
 */
package com.ss.union.game.sdk.ad.ad_mediation.type;

import android.app.Activity;
import android.support.annotation.MainThread;

/**
 * Interstitial full ad contract: show on an activity.
 */
public interface LGMediationAdInterstitialFullAd extends LGMediationAdBaseAd {

    boolean isReady();

    @MainThread
    void showInterstitialFullAd(Activity activity);

    void setInteractionCallback(InteractionCallback callback);

    void destroy();

    interface InteractionCallback {
        void onInterstitialFullClick();

        void onInterstitialFullClosed();

        void onInterstitialFullShow();

        void onInterstitialFullShowFail(int code, String message);

        void onSkippedVideo();

        void onVideoComplete();

        void onVideoError();
    }
}
