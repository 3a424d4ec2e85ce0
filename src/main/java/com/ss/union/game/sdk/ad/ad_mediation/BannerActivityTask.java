package com.ss.union.game.sdk.ad.ad_mediation;

import android.app.Activity;

/**
 * Runnable that shows the banner on an Activity at the given offsets.
 */
class BannerActivityTask implements Runnable {
    final BannerAdWrapper owner;
    final Activity activity;
    final int xOffset;
    final int yOffset;

    BannerActivityTask(BannerAdWrapper ownerRef, Activity activityRef, int xOffsetRef, int yOffsetRef) {
        owner = ownerRef;
        activity = activityRef;
        xOffset = xOffsetRef;
        yOffset = yOffsetRef;
    }

    @Override
    public void run() {
        // owner.bannerAd is read when this runs, not when the task is built.
        owner.bannerAd.show(activity, xOffset, yOffset);
    }
}
