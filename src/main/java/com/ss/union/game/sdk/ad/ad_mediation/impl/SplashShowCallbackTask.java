/*
 * Runnable that forwards a splash show event to the callback of the listener's ad, reading it when
 * the task runs and only logging if it is null.
 */
package com.ss.union.game.sdk.ad.ad_mediation.impl;

import com.ss.union.game.sdk.ad.ad_mediation.util.AdDebugLogger;

class SplashShowCallbackTask implements Runnable {
    final SplashAdListener listener;

    SplashShowCallbackTask(SplashAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (listener.ad.callback != null) {
            listener.ad.callback.onAdShow();
        } else {
            AdDebugLogger.log("RewardVideoAd InteractionCallback is null");
        }
    }
}
