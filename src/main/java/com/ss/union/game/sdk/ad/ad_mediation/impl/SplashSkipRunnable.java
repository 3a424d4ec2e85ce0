/*
 * Tells the game the splash was skipped, then destroys the SDK ad. Through dismiss, that removes
 * the overlay and fires onAdDismiss if it has not already been sent.
 */
package com.ss.union.game.sdk.ad.ad_mediation.impl;

import com.ss.union.game.sdk.ad.ad_mediation.util.AdDebugLogger;

class SplashSkipRunnable implements Runnable {
    final SplashAdListener listener;

    SplashSkipRunnable(SplashAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (listener.ad.callback != null) {
            listener.ad.callback.onAdSkip();
        } else {
            AdDebugLogger.log("RewardVideoAd InteractionCallback is null");
        }
        listener.ad.destroy();
    }
}
