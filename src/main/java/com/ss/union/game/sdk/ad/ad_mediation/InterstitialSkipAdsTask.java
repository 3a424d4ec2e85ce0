package com.ss.union.game.sdk.ad.ad_mediation;

import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdInterstitialFullAd;

/**
 * Answers a load while the skip-ads switch is on: an ad with nothing loaded, which reports ready
 * and plays the finished sequence when shown.
 */
class InterstitialSkipAdsTask implements Runnable {
    final MediationAdServiceProxy owner;
    final LGMediationAdService.MediationInterstitialFullAdListener listener;

    InterstitialSkipAdsTask(MediationAdServiceProxy owner, LGMediationAdService.MediationInterstitialFullAdListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void run() {
        // This is the impl package's class, not this package's InterstitialAdWrapper. Nothing here
        // makes an AdEventTracker call.
        LGMediationAdInterstitialFullAd ad = new com.ss.union.game.sdk.ad.ad_mediation.impl.InterstitialFullAdWrapper(null, null);
        // Load and cached fire back to back with one object. The listener must be non-null.
        listener.onInterstitialFullAdLoad(ad);
        listener.onInterstitialFullCached(ad);
    }
}
