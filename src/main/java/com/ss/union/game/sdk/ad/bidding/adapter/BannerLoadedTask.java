/*
 * Runnable that BannerAdListener posts to the main thread to report a finished load via
 * onAdLoadedUIThread.
 */
package com.ss.union.game.sdk.ad.bidding.adapter;

class BannerLoadedTask implements Runnable {

    final BannerAd.BannerAdListener listener;

    BannerLoadedTask(BannerAd.BannerAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onAdLoadedUIThread();
    }
}
