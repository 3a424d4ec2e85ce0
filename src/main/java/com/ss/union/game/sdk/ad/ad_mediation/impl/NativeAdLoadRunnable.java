/*
 * Turns a loaded list of GMNativeAd objects into NativeAdWrapper instances that share the owner's
 * dto, and hands the new list to owner.listener.onNativeAdLoad.
 */
package com.ss.union.game.sdk.ad.ad_mediation.impl;

import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdNativeAd;

import java.util.ArrayList;
import java.util.List;

class NativeAdLoadRunnable implements Runnable {
    final NativeAdLoadListener owner;
    final List nativeAds;

    NativeAdLoadRunnable(NativeAdLoadListener owner, List nativeAds) {
        this.owner = owner;
        this.nativeAds = nativeAds;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        final List<LGMediationAdNativeAd> nativeAdsItems = new ArrayList<>();
        // The raw list is cast without a check: it must be non-null and hold only GMNativeAd, or
        // the loop throws. An empty list delivers an empty list.
        for (GMNativeAd item : (List<GMNativeAd>) nativeAds) {
            nativeAdsItems.add(new NativeAdWrapper(item, owner.dto));
        }
        owner.listener.onNativeAdLoad(nativeAdsItems);
    }
}
