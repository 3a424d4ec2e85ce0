/*
 * Passes the SDK error code and message to the game through onAdShowFail, reading the ad's
 * callback when the task runs; when that callback is null it only logs. The stored AdError must be
 * non-null.
 */
package com.ss.union.game.sdk.ad.ad_mediation.impl;

import com.bytedance.msdk.api.AdError;
import com.ss.union.game.sdk.ad.ad_mediation.util.AdDebugLogger;

class SplashShowFailRunnable implements Runnable {
    final SplashAdListener listener;
    final AdError error;

    SplashShowFailRunnable(SplashAdListener listener, AdError error) {
        this.listener = listener;
        this.error = error;
    }

    @Override
    public void run() {
        if (listener.ad.callback != null) {
            listener.ad.callback.onAdShowFail(error.code, error.message);
        } else {
            AdDebugLogger.log("RewardVideoAd InteractionCallback is null");
        }
    }
}
