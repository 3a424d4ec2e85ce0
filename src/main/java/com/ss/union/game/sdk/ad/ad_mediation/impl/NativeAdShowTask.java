/*
 * Runnable that calls showNativeAd on the given wrapper with the stored container, so a show
 * request can be carried out later through a posted task.
 */
package com.ss.union.game.sdk.ad.ad_mediation.impl;

import android.view.ViewGroup;

class NativeAdShowTask implements Runnable {
    final NativeAdWrapper ad;
    final ViewGroup container;

    NativeAdShowTask(NativeAdWrapper ad, ViewGroup container) {
        this.ad = ad;
        this.container = container;
    }

    @Override
    public void run() {
        this.ad.showNativeAd(this.container);
    }
}
