package com.ss.union.game.sdk.ad.ad_mediation;

import android.view.ViewGroup;

/**
 * Runnable that shows the banner inside the given ViewGroup.
 */
class BannerViewGroupTask implements Runnable {
    final BannerAdWrapper owner;
    final ViewGroup group;

    BannerViewGroupTask(BannerAdWrapper ownerRef, ViewGroup groupRef) {
        owner = ownerRef;
        group = groupRef;
    }

    @Override
    public void run() {
        // As in the Activity variant, bannerAd is read from the owner at run time.
        owner.bannerAd.show(group);
    }
}
