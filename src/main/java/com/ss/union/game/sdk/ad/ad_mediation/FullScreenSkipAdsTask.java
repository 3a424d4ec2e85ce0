package com.ss.union.game.sdk.ad.ad_mediation;

import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdFullScreenVideoAd;

/**
 * Answers a load while the skip-ads switch is on: an ad with nothing loaded, which reports ready
 * and plays the finished sequence when shown.
 */
class FullScreenSkipAdsTask implements Runnable {
    final MediationAdServiceProxy owner;
    final LGMediationAdService.MediationFullScreenVideoAdListener listener;

    FullScreenSkipAdsTask(MediationAdServiceProxy owner, LGMediationAdService.MediationFullScreenVideoAdListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void run() {
        // There is no codeID and no underlying ad. This is the impl class, not a wrapper from this
        // package.
        LGMediationAdFullScreenVideoAd ad = new com.ss.union.game.sdk.ad.ad_mediation.impl.FullScreenVideoAdImpl(null, null);
        // Load and cached fire back to back with the same object. The listener must be non-null.
        listener.onFullVideoAdLoad(ad);
        listener.onFullVideoCached(ad);
    }
}
