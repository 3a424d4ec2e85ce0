/*
 * Runnable that shows a BannerAd in the given Activity at the captured left and top offsets. Every
 * argument is fixed at construction, so the call can run later on another thread with the same
 * values.
 */
package com.ss.union.game.sdk.ad.ad_mediation.impl;

import android.app.Activity;

class BannerShowRunnable implements Runnable {

    final BannerAd bannerAd;
    final Activity activity;
    final int left;
    final int top;

    BannerShowRunnable(BannerAd bannerAd, Activity activity, int left, int top) {
        this.bannerAd = bannerAd;
        this.activity = activity;
        this.left = left;
        this.top = top;
    }

    @Override
    public void run() {
        bannerAd.show(activity, left, top);
    }
}
