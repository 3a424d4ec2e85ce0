/*
 * Runnable that BannerAdListener posts to the main thread to report a shown banner via
 * onBannerAdShowUIThread.
 */
package com.ss.union.game.sdk.ad.bidding.adapter;

class BannerShowTask implements Runnable {

    final BannerAd.BannerAdListener listener;

    BannerShowTask(BannerAd.BannerAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onBannerAdShowUIThread();
    }
}
