package com.ss.union.game.sdk.ad.ad_mediation.impl;

import com.ss.union.game.sdk.ad.ad_mediation.util.AdDebugLogger;

/**
 * Forwards the ad-show event to the interaction callback of the listener's ad, logging when it is
 * null.
 */
class RewardShowCallbackTask implements Runnable {
    final SplashAdListener rewardVideoAd;

    RewardShowCallbackTask(SplashAdListener rewardVideoAdListener) {
        rewardVideoAd = rewardVideoAdListener;
    }

    @Override
    public void run() {
        if (rewardVideoAd.ad.callback != null) {
            rewardVideoAd.ad.callback.onAdShow();
        } else {
            AdDebugLogger.log("RewardVideoAd InteractionCallback is null");
        }
    }
}
