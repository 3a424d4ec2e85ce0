package com.ss.union.game.sdk.ad.ad_mediation.impl;

class InterstitialFullLoadTask implements Runnable {
    final InterstitialFullAdLoadListener ad;

    InterstitialFullLoadTask(InterstitialFullAdLoadListener ad) {
        this.ad = ad;
    }

    @Override
    public void run() {
        // Each delivery builds a new wrapper around the same loaded ad and DTO.
        this.ad.listener.onInterstitialFullAdLoad(new InterstitialFullAdWrapper(this.ad.ad, this.ad.dto));
    }
}
