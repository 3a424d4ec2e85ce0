/*
 * Runnable that unpacks the captured AdError into code and message and passes them to the
 * adapter's interactionCallback, read when it runs; a missing callback is only logged.
 */
package com.ss.union.game.sdk.ad.ad_mediation.impl;

import com.bytedance.msdk.api.AdError;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdRewardVideoAd;
import com.ss.union.game.sdk.ad.ad_mediation.util.AdDebugLogger;

/**
 * Forwards a rewarded-ad show failure, as code and message, to the adapter's interaction callback.
 */
class RewardShowFailTask implements Runnable {
    final RewardAdListenerAdapter wrapper;
    /**
     * Must be non-null when a callback is set; its fields are read only when the task runs.
     */
    final AdError error;

    RewardShowFailTask(RewardAdListenerAdapter wrapper, AdError error) {
        this.wrapper = wrapper;
        this.error = error;
    }

    @Override
    public void run() {
        LGMediationAdRewardVideoAd.InteractionCallback callback = this.wrapper.interactionCallback;
        // Read once into a local so that the null check and the call see the same callback.
        if (callback != null) {
            callback.onRewardedAdShowFail(error.code, error.message);
        } else {
            AdDebugLogger.log("RewardVideoAd InteractionCallback is null");
        }
    }
}
