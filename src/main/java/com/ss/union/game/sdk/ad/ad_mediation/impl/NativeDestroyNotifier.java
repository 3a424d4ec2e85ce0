/*
 * Runnable that calls NativeAdWrapper.destroy again from the main thread, where destroy does the
 * detaching work.
 */
package com.ss.union.game.sdk.ad.ad_mediation.impl;

class NativeDestroyNotifier implements Runnable {
    final NativeAdWrapper nativeAd;

    NativeDestroyNotifier(NativeAdWrapper nativeAdWrapper){

        this.nativeAd = nativeAdWrapper;
    }

    @Override
    public void run() {
        nativeAd.destroy();
    }
}
