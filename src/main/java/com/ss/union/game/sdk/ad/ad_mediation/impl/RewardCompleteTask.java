/*
 * Runnable that passes video completion to the adapter's current interactionCallback when it runs;
 * if none is set, it logs and drops the event.
 */
package com.ss.union.game.sdk.ad.ad_mediation.impl;

import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdRewardVideoAd;
import com.ss.union.game.sdk.ad.ad_mediation.util.AdDebugLogger;

/**
 * Forwards the video completion to the adapter's interaction callback.
 */
class RewardCompleteTask implements Runnable {
    final RewardAdListenerAdapter wrapper;

    RewardCompleteTask(RewardAdListenerAdapter wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void run() {
        // Read once into a local so that the null check and the call see the same callback.
        LGMediationAdRewardVideoAd.InteractionCallback callback = this.wrapper.interactionCallback;
        if (callback != null) {
            callback.onVideoComplete();
        } else {
            AdDebugLogger.log("RewardVideoAd InteractionCallback is null");
        }
    }
}
