// Stand-in for the mediation ad SDK's native ad loader
// (com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd). loadAd answers on the main thread: an
// empty ad unit id fails, any other id gives the slot's ad count (at least one) of native ads.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;

import java.util.ArrayList;
import java.util.List;

public class GMUnifiedNativeAd {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final Activity activity;
    private final String adUnitId;

    public GMUnifiedNativeAd(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    public void loadAd(final GMAdSlotNative adSlot, final GMNativeAdLoadCallback callback) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                // Here any non-empty id loads; a real load can fail with a valid id.
                if (TextUtils.isEmpty(adUnitId) || activity == null) {
                    callback.onAdLoadedFail(new AdError(40001, "ad unit id is empty"));
                    return;
                }
                List<GMNativeAd> ads = new ArrayList<>();
                int count = Math.max(1, adSlot.getAdCount());
                for (int i = 0; i < count; i++) {
                    ads.add(new GMNativeAd(activity, adUnitId, adSlot.getWidth(), adSlot.getHeight()));
                }
                callback.onAdLoaded(ads);
            }
        });
    }
}
