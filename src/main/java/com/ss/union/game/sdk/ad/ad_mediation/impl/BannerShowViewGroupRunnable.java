/*
 * Runnable that shows a BannerAd inside a given ViewGroup. Both are captured at construction, so
 * the show can be deferred to another thread.
 */
package com.ss.union.game.sdk.ad.ad_mediation.impl;

import android.view.ViewGroup;

class BannerShowViewGroupRunnable implements Runnable {

    final BannerAd bannerAd;
    final ViewGroup group;

    BannerShowViewGroupRunnable(BannerAd bannerAd, ViewGroup viewGroup) {
        this.bannerAd=bannerAd;
        group=viewGroup;
    }

    @Override
    public void run() {
        bannerAd.show(group);
    }
}
