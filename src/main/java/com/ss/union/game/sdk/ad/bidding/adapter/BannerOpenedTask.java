/*
 * Runnable that BannerAdListener posts to the main thread to report an opened banner via
 * onBannerAdOpenedUIThread.
 */
package com.ss.union.game.sdk.ad.bidding.adapter;

class BannerOpenedTask implements Runnable {

    final BannerAd.BannerAdListener listener;

    BannerOpenedTask(BannerAd.BannerAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onBannerAdOpenedUIThread();
    }
}
