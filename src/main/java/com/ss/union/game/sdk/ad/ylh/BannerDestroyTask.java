/*
 * Runs on a pool thread to destroy the SDK banner view and clear BannerAd's field so later checks
 * see null.
 */
package com.ss.union.game.sdk.ad.ylh;

class BannerDestroyTask implements Runnable {

    final BannerAd bannerAd;

    BannerDestroyTask(BannerAd bannerAd) {
        this.bannerAd = bannerAd;
    }

    @Override
    public void run() {
        if (bannerAd.bannerView != null) {
            bannerAd.bannerView.destroy();
            bannerAd.bannerView = null;
        }
    }
}
