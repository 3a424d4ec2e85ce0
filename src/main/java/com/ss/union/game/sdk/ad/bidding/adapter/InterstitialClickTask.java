/*
 * Runnable that InterstitialAdListener posts to the main thread to deliver a click to
 * onInterstitialAdClickUIThread.
 */
package com.ss.union.game.sdk.ad.bidding.adapter;

class InterstitialClickTask implements Runnable {

    final InterstitialAd.InterstitialAdListener listener;

    InterstitialClickTask(InterstitialAd.InterstitialAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onInterstitialAdClickUIThread();
    }
}
