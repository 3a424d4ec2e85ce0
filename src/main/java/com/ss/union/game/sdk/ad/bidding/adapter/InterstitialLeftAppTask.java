/*
 * Runnable that InterstitialAdListener posts to the main thread to report leaving the application
 * via onInterstitialAdLeftApplicationUIThread.
 */
package com.ss.union.game.sdk.ad.bidding.adapter;

class InterstitialLeftAppTask implements Runnable {

    final InterstitialAd.InterstitialAdListener listener;

    InterstitialLeftAppTask(InterstitialAd.InterstitialAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onInterstitialAdLeftApplicationUIThread();
    }
}
