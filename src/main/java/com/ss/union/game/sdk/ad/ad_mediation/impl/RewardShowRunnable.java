/*
 * Runnable that calls showRewardAd on the wrapper with the captured Activity, so the show can be
 * posted to a thread's queue and run later.
 */
package com.ss.union.game.sdk.ad.ad_mediation.impl;

import android.app.Activity;

class RewardShowRunnable implements Runnable {

    final RewardVideoAdWrapper rewardAd;
    final Activity activity;

    RewardShowRunnable(RewardVideoAdWrapper rewardAd, Activity activity) {
        this.rewardAd = rewardAd;
        this.activity = activity;
    }

    @Override
    public void run() {
        rewardAd.showRewardAd(activity);
    }
}
