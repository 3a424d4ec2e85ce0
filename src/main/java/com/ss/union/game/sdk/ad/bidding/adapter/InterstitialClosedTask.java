/*
 * Runnable that InterstitialAdListener posts to the main thread to deliver a close to
 * onInterstitialAdClosedUIThread.
 */
package com.ss.union.game.sdk.ad.bidding.adapter;

class InterstitialClosedTask implements Runnable {

    final InterstitialAd.InterstitialAdListener listener;

    InterstitialClosedTask(InterstitialAd.InterstitialAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onInterstitialAdClosedUIThread();
    }
}
