/*
 * Runnable that carries a reward verification result, namely whether it was granted, the amount
 * and the reward name, to the adapter's interactionCallback as read when it runs; a missing
 * callback is only logged.
 */
package com.ss.union.game.sdk.ad.ad_mediation.impl;

import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdRewardVideoAd;
import com.ss.union.game.sdk.ad.ad_mediation.util.AdDebugLogger;

/**
 * Forwards the reward verification, with its validity, amount and name, to the adapter's
 * interaction callback.
 */
class RewardVerifyTask implements Runnable {
    final RewardAdListenerAdapter wrapper;
    /**
     * Captured when the task is created and delivered unchanged; the amount stays a float.
     */
    final boolean rewardVerify;
    final float amount;
    final String rewardName;

    RewardVerifyTask(RewardAdListenerAdapter wrapper, boolean rewardVerify, float amount, String rewardName) {
        this.wrapper = wrapper;
        this.rewardVerify = rewardVerify;
        this.amount = amount;
        this.rewardName = rewardName;
    }

    @Override
    public void run() {
        // Read once into a local so that the null check and the call see the same callback.
        LGMediationAdRewardVideoAd.InteractionCallback callback = this.wrapper.interactionCallback;
        if (callback != null) {
            callback.onRewardVerify(rewardVerify, amount, rewardName);
        } else {
            AdDebugLogger.log("RewardVideoAd InteractionCallback is null");
        }
    }
}
