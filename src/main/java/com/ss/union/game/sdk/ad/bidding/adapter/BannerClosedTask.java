/*
 * Runnable that BannerAdListener posts to the main thread to deliver a close to
 * onBannerAdClosedUIThread.
 */
package com.ss.union.game.sdk.ad.bidding.adapter;

class BannerClosedTask implements Runnable {

    final BannerAd.BannerAdListener listener;

    BannerClosedTask(BannerAd.BannerAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onBannerAdClosedUIThread();
    }
}
