/*
 * Runnable that calls an InterstitialAd listener's onAdLoadedUIThread when it executes.
 */
package com.ss.union.game.sdk.ad.bidding.adapter;

class LoadedTask implements Runnable {
    final InterstitialAd.InterstitialAdListener listener;

    LoadedTask(InterstitialAd.InterstitialAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onAdLoadedUIThread();
    }
}
