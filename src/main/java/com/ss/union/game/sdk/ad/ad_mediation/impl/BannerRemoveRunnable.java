/*
 * Runnable form of BannerAd.remove, so the removal can be posted to a thread's queue and run
 * later.
 */
package com.ss.union.game.sdk.ad.ad_mediation.impl;

class BannerRemoveRunnable implements Runnable {

    final BannerAd bannerAd;

    BannerRemoveRunnable(BannerAd bannerAd) {
        this.bannerAd = bannerAd;
    }

    @Override
    public void run() {
        bannerAd.remove();
    }
}
