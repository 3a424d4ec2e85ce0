/*
 * Runnable that delivers the rewarded-ad close to whatever interactionCallback the adapter holds
 * when it runs; a missing callback is only logged.
 */
package com.ss.union.game.sdk.ad.ad_mediation.impl;

import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdRewardVideoAd;
import com.ss.union.game.sdk.ad.ad_mediation.util.AdDebugLogger;

/**
 * Forwards the rewarded-ad close to the adapter's interaction callback.
 */
class RewardClosedTask implements Runnable {
    final RewardAdListenerAdapter wrapper;

    RewardClosedTask(RewardAdListenerAdapter wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void run() {
        // Read once into a local so that the null check and the call see the same callback.
        LGMediationAdRewardVideoAd.InteractionCallback callback = this.wrapper.interactionCallback;
        if (callback != null) {
            callback.onRewardedAdClosed();
        } else {
            AdDebugLogger.log("RewardVideoAd InteractionCallback is null");
        }
    }
}
