/*
 * Runnable that tells the game listener the interstitial material is cached, passing a new
 * InterstitialFullAdWrapper over the load listener's ad and dto.
 */
package com.ss.union.game.sdk.ad.ad_mediation.impl;

class InterstitialFullCachedTask implements Runnable {
    final InterstitialFullAdLoadListener loadListener;

    InterstitialFullCachedTask(InterstitialFullAdLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void run() {
        this.loadListener.listener.onInterstitialFullCached(new InterstitialFullAdWrapper(this.loadListener.ad, this.loadListener.dto));
    }
}
