/*
 * Runnable that InterstitialAdListener posts to the main thread to report a shown interstitial via
 * onInterstitialAdShowUIThread.
 */
package com.ss.union.game.sdk.ad.bidding.adapter;

class InterstitialShowTask implements Runnable {

    final InterstitialAd.InterstitialAdListener listener;

    InterstitialShowTask(InterstitialAd.InterstitialAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onInterstitialAdShowUIThread();
    }
}
