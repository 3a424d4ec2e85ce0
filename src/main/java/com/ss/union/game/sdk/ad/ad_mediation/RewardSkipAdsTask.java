package com.ss.union.game.sdk.ad.ad_mediation;

import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdRewardVideoAd;

/**
 * Answers a load while the skip-ads switch is on: an ad with nothing loaded, which reports ready
 * and plays the finished sequence when shown.
 */
class RewardSkipAdsTask implements Runnable {
    final MediationAdServiceProxy owner;
    final LGMediationAdService.MediationRewardVideoAdListener listener;

    RewardSkipAdsTask(MediationAdServiceProxy owner, LGMediationAdService.MediationRewardVideoAdListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void run() {
        // This is the impl package's class, not the tracking wrapper from this package, and it
        // gets no codeID or ad.
        LGMediationAdRewardVideoAd ad = new com.ss.union.game.sdk.ad.ad_mediation.impl.RewardVideoAdWrapper(null, null);
        // Load and cached fire at once with the same object. The listener must be non-null.
        listener.onRewardVideoAdLoad(ad);
        listener.onRewardVideoCached(ad);
    }
}
