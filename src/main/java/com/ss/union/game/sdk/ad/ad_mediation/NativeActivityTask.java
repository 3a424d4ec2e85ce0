package com.ss.union.game.sdk.ad.ad_mediation;

import android.app.Activity;

/**
 * Runnable that shows the native ad on an Activity at the given width and height.
 */
class NativeActivityTask implements Runnable {
    final NativeAdWrapper owner;
    final Activity activity;
    final int adWidth;
    final int adHeight;

    NativeActivityTask(NativeAdWrapper ownerRef, Activity activityRef, int adWidthRef, int adHeightRef) {
        owner = ownerRef;
        activity = activityRef;
        adWidth = adWidthRef;
        adHeight = adHeightRef;
    }
    @Override
    public void run() {
        owner.nativeAd.showNativeAd(activity, adWidth, adHeight);
    }
}
