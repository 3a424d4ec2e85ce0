/*
 * Delivers a successful interstitial load to the game listener, wrapping the load listener's ad
 * and dto in a new InterstitialFullAdWrapper when run.
 */
package com.ss.union.game.sdk.ad.ad_mediation.impl;

class InterstitialFullLoadTask implements Runnable {
    final InterstitialFullAdLoadListener loadListener;

    InterstitialFullLoadTask(InterstitialFullAdLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void run() {
        this.loadListener.listener.onInterstitialFullAdLoad(new InterstitialFullAdWrapper(this.loadListener.ad, this.loadListener.dto));
    }
}
