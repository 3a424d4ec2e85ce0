/*
 * Runnable that BannerAdListener posts to the main thread to deliver a click to
 * onBannerAdClickUIThread.
 */
package com.ss.union.game.sdk.ad.bidding.adapter;

class BannerClickTask implements Runnable {

    final BannerAd.BannerAdListener listener;

    BannerClickTask(BannerAd.BannerAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onBannerAdClickUIThread();
    }
}
