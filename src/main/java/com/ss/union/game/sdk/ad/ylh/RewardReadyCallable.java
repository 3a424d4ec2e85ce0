/*
 * Pool-thread readiness check for RewardAd: false when the volatile rewardVideoAd is null, else
 * the SDK ad's isValid result, which the caller awaits for at most 500 ms.
 */
package com.ss.union.game.sdk.ad.ylh;

import java.util.concurrent.Callable;

class RewardReadyCallable implements Callable<Boolean> {

    final RewardAd rewardAd;

    RewardReadyCallable(RewardAd rewardAd) {
        this.rewardAd = rewardAd;
    }

    public Boolean isValid() throws Exception {
        if (rewardAd.rewardVideoAd == null) {
            return false;
        } else {
            return rewardAd.rewardVideoAd.isValid();
        }
    }

    @Override
    public Boolean call() throws Exception {
        return isValid();
    }
}
