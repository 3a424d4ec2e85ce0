package com.ss.union.game.sdk.ad.ad_mediation.impl;

class RewardVideoLoadTask implements Runnable {
    final RewardAdLoadCallback ad;

    RewardVideoLoadTask(RewardAdLoadCallback ad) {
        this.ad = ad;
    }

    @Override
    public void run() {
        // Delivers the callback's rewardAd object itself; no new wrapper is made.
        this.ad.listener.onRewardVideoAdLoad(this.ad.rewardAd);
    }
}
