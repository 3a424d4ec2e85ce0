// Stand-in for the mediation ad SDK's interstitial-full ad
// (com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd). loadAd answers on the main
// thread: an empty ad unit id fails, any other id loads the ad (onInterstitialFullAdLoad, then
// onInterstitialFullCached) and makes it ready. Showing a ready ad plays, on the main thread,
// onInterstitialFullShow, onVideoComplete and onInterstitialFullClosed, and uses the ad up;
// showing an ad that is not ready or without an activity answers onInterstitialFullShowFail.
package com.bytedance.msdk.api.v2.ad.interstitialFull;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;

public class GMInterstitialFullAd {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private GMInterstitialFullAdListener listener;
    private volatile boolean ready;

    public GMInterstitialFullAd(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(GMAdSlotInterstitialFull adSlot, final GMInterstitialFullAdLoadCallback callback) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                // Any non-empty id loads here at once; in the real SDK a load goes over the
                // network and can fail.
                if (TextUtils.isEmpty(adUnitId)) {
                    callback.onInterstitialFullLoadFail(new AdError(40001, "ad unit id is empty"));
                    return;
                }
                ready = true;
                callback.onInterstitialFullAdLoad();
                callback.onInterstitialFullCached();
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public String getPreEcpm() {
        return ready ? "0" : null;
    }

    public void setAdInterstitialFullListener(GMInterstitialFullAdListener interstitialFullAdListener) {
        listener = interstitialFullAdListener;
    }

    public void showAd(Activity activity) {
        final GMInterstitialFullAdListener showListener = listener;
        final boolean canShow = ready && activity != null;
        ready = false;
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (showListener == null) {
                    return;
                }
                if (!canShow) {
                    showListener.onInterstitialFullShowFail(new AdError(40002, "ad is not ready"));
                    return;
                }
                showListener.onInterstitialFullShow();
                showListener.onVideoComplete();
                showListener.onInterstitialFullClosed();
            }
        });
    }

    public void destroy() {
        ready = false;
        listener = null;
    }
}
