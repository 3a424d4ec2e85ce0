package com.ss.union.game.sdk.ad.ad_mediation.impl;

import android.app.Activity;

/**
 * Captures the arguments of a positioned show so that the call can run later as a Runnable.
 */
class NativeAdShowAtPositionTask implements Runnable {
    final NativeAdWrapper ad;
    final Activity activity;
    final int left;
    final int top;

    NativeAdShowAtPositionTask(NativeAdWrapper ad, Activity activity, int left, int top) {
        this.ad = ad;
        this.activity = activity;
        this.left = left;
        this.top = top;
    }

    @Override
    public void run() {
        // Replays the positioned showNativeAd overload with the captured activity, left and top.
        // The values are passed on unchecked.
        this.ad.showNativeAd(this.activity, this.left, this.top);
    }
}
