/*
 * Runnable that BannerAdListener posts to the main thread to report leaving the application via
 * onBannerAdLeftApplicationUIThread.
 */
package com.ss.union.game.sdk.ad.bidding.adapter;

class BannerLeftAppTask implements Runnable {

    final BannerAd.BannerAdListener listener;

    BannerLeftAppTask(BannerAd.BannerAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onBannerAdLeftApplicationUIThread();
    }
}
