/*
 * Contract for a loaded full-screen video ad: a readiness check, a callback setter, two
 * main-thread show overloads and destroy. The callback reports show, click, close, skip,
 * completion and video errors; only a show failure carries a code and message.
 */
package com.ss.union.game.sdk.ad.ad_mediation.type;

import android.app.Activity;
import android.support.annotation.MainThread;

import com.bytedance.msdk.api.TTAdConstant;

/**
 * Full-screen video ad contract: show on an activity, optionally with a scene.
 */
public interface LGMediationAdFullScreenVideoAd extends LGMediationAdBaseAd {

    boolean isReady();

    @MainThread
    void showFullScreenVideoAd(Activity activity);

    /**
     * Scene overload: a predefined scene plus a custom scene string.
     */
    @MainThread
    void showFullScreenVideoAd(Activity activity, TTAdConstant.GroMoreRitScenes ritScenes, String customRitScenes);

    void setInteractionCallback(InteractionCallback callback);

    void destroy();

    interface InteractionCallback {
        void onFullVideoAdClick();

        void onFullVideoAdClosed();

        void onFullVideoAdShow();

        void onFullVideoAdShowFail(int code, String message);

        void onSkippedVideo();

        void onVideoComplete();

        void onVideoError();
    }
}
