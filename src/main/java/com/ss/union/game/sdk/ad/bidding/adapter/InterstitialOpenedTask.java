/*
 * Runnable that InterstitialAdListener posts to the main thread to report an opened interstitial
 * via onInterstitialAdOpenedUIThread.
 */
package com.ss.union.game.sdk.ad.bidding.adapter;

class InterstitialOpenedTask implements Runnable {

    final InterstitialAd.InterstitialAdListener listener;

    InterstitialOpenedTask(InterstitialAd.InterstitialAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onInterstitialAdOpenedUIThread();
    }
}
