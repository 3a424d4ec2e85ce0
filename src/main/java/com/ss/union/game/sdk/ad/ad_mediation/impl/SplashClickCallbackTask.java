/*
 * Runnable that forwards a splash click to the callback of the ad held by SplashAdListener, looked
 * up when the task runs; if that callback is null it only logs.
 */
package com.ss.union.game.sdk.ad.ad_mediation.impl;

import com.ss.union.game.sdk.ad.ad_mediation.util.AdDebugLogger;

class SplashClickCallbackTask implements Runnable {
    final SplashAdListener listener;

    SplashClickCallbackTask(SplashAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (listener.ad.callback != null) {
            listener.ad.callback.onAdClicked();
        } else {
            AdDebugLogger.log("RewardVideoAd InteractionCallback is null");
        }
    }
}
