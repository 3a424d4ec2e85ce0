/*
 * Reports a loaded reward video to the listener held by RewardAdLoadCallback, passing that
 * callback's existing rewardAd instance.
 */
package com.ss.union.game.sdk.ad.ad_mediation.impl;

class RewardVideoLoadTask implements Runnable {
    final RewardAdLoadCallback loadCallback;

    RewardVideoLoadTask(RewardAdLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void run() {
        this.loadCallback.listener.onRewardVideoAdLoad(this.loadCallback.rewardAd);
    }
}
