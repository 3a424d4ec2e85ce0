package com.ss.union.game.sdk.ad.ad_mediation;

import android.app.Activity;

/**
 * Runnable that shows the native ad on an Activity at the given left and top position.
 */
class NativeActivityTask implements Runnable {
    final NativeAdWrapper owner;
    final Activity activity;
    final int left;
    final int top;

    NativeActivityTask(NativeAdWrapper ownerRef, Activity activityRef, int leftRef, int topRef) {
        owner = ownerRef;
        activity = activityRef;
        left = leftRef;
        top = topRef;
    }
    @Override
    public void run() {
        owner.nativeAd.showNativeAd(activity, left, top);
    }
}
