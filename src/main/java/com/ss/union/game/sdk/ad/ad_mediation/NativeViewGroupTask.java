/*
 * A Runnable queued by NativeAdWrapper that, when it runs, shows the owner's native ad inside the
 * given view group.
 */
package com.ss.union.game.sdk.ad.ad_mediation;

import android.view.ViewGroup;

class NativeViewGroupTask implements Runnable {
    final NativeAdWrapper owner;
    final ViewGroup group;

    NativeViewGroupTask(NativeAdWrapper ownerRef, ViewGroup groupRef) {
        owner = ownerRef;
        group = groupRef;
    }
    @Override
    public void run() {
        owner.nativeAd.showNativeAd(group);
    }
}
