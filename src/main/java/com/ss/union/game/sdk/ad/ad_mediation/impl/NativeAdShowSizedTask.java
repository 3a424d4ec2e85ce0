package com.ss.union.game.sdk.ad.ad_mediation.impl;

import android.app.Activity;

class NativeAdShowSizedTask implements Runnable {
    final NativeAdWrapper ad;
    final Activity activity;
    final int width;
    final int height;

    NativeAdShowSizedTask(NativeAdWrapper ad, Activity activity, int width, int height) {
        this.ad = ad;
        this.activity = activity;
        this.width = width;
        this.height = height;
    }

    @Override
    public void run() {
        // Replays the sized showNativeAd overload with the captured activity, width and height.
        // The values are passed on unchecked.
        this.ad.showNativeAd(this.activity, this.width, this.height);
    }
}
