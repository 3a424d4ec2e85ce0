package com.ss.union.game.sdk.ad.ad_mediation.impl;

class RewardVideoCachedTask implements Runnable {
    final RewardAdLoadCallback ad;

    RewardVideoCachedTask(RewardAdLoadCallback ad) {
        this.ad = ad;
    }

    @Override
    public void run() {
        // Hands over the same rewardAd object as the load event.
        this.ad.listener.onRewardVideoCached(this.ad.rewardAd);
    }
}
