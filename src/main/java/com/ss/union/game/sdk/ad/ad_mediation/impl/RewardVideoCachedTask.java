/*
 * Hands the callback's existing rewardAd object to the listener's onRewardVideoCached; unlike the
 * full-video tasks it creates no new wrapper.
 */
package com.ss.union.game.sdk.ad.ad_mediation.impl;

class RewardVideoCachedTask implements Runnable {
    final RewardAdLoadCallback loadCallback;

    RewardVideoCachedTask(RewardAdLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void run() {
        this.loadCallback.listener.onRewardVideoCached(this.loadCallback.rewardAd);
    }
}
