/*
 * Runnable that passes a skipped video to the adapter's current interactionCallback when it runs;
 * if none is set, it logs and drops the event.
 */
package com.ss.union.game.sdk.ad.ad_mediation.impl;

import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdRewardVideoAd;
import com.ss.union.game.sdk.ad.ad_mediation.util.AdDebugLogger;

/**
 * Forwards the skipped video to the adapter's interaction callback.
 */
class RewardSkipTask implements Runnable {
    final RewardAdListenerAdapter wrapper;

    RewardSkipTask(RewardAdListenerAdapter wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void run() {
        // Read once into a local so that the null check and the call see the same callback.
        LGMediationAdRewardVideoAd.InteractionCallback callback = this.wrapper.interactionCallback;
        if (callback != null) {
            callback.onSkippedVideo();
        } else {
            AdDebugLogger.log("RewardVideoAd InteractionCallback is null");
        }
    }
}
