package com.ss.union.game.sdk.ad.ad_mediation.impl;

import com.ss.union.game.sdk.ad.ad_mediation.util.AdDebugLogger;

/**
 * Forwards an ad click to the interaction callback of the listener's ad, logging instead when the
 * callback is null.
 */
class RewardClickCallbackTask implements Runnable {
    final SplashAdListener rewardVideoAd;

    RewardClickCallbackTask(SplashAdListener rewardVideoAdListener) {
        rewardVideoAd = rewardVideoAdListener;
    }

    @Override
    public void run() {
        if (rewardVideoAd.ad.callback != null) {
            rewardVideoAd.ad.callback.onAdClicked();
        } else {
            AdDebugLogger.log("RewardVideoAd InteractionCallback is null");
        }
    }
}
