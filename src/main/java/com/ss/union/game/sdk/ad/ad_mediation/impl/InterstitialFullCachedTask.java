package com.ss.union.game.sdk.ad.ad_mediation.impl;

class InterstitialFullCachedTask implements Runnable {
    final InterstitialFullAdLoadListener ad;

    InterstitialFullCachedTask(InterstitialFullAdLoadListener ad) {
        this.ad = ad;
    }

    @Override
    public void run() {
        // This wrapper is separate from the one given on load, so a callback set on one is not
        // seen by the other.
        this.ad.listener.onInterstitialFullCached(new InterstitialFullAdWrapper(this.ad.ad, this.ad.dto));
    }
}
