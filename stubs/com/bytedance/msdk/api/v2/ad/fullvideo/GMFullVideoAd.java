// Stand-in for the mediation ad SDK's full-screen video ad
// (com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAd). loadAd answers on the main thread: an
// empty ad unit id fails, any other id loads the ad (onFullVideoAdLoad, then onFullVideoCached)
// and makes it ready. Showing a ready ad plays, on the main thread, onFullVideoAdShow,
// onVideoComplete and onFullVideoAdClosed, and uses the ad up; showing an ad that is not ready or
// without an activity answers onFullVideoAdShowFail. The extras of the last show are kept for
// getLastShowExtras.
package com.bytedance.msdk.api.v2.ad.fullvideo;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.TTAdConstant;
import com.bytedance.msdk.api.v2.slot.GMAdSlotFullVideo;

import java.util.HashMap;
import java.util.Map;

public class GMFullVideoAd {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static volatile Map<TTAdConstant.GroMoreExtraKey, Object> lastShowExtras;
    private final String adUnitId;
    private GMFullVideoAdListener listener;
    private volatile boolean ready;

    public GMFullVideoAd(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(GMAdSlotFullVideo adSlot, final GMFullVideoAdLoadCallback callback) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                // Any non-empty id loads here at once; the real SDK loads over the network, where
                // a valid id can still fail.
                if (TextUtils.isEmpty(adUnitId)) {
                    callback.onFullVideoLoadFail(new AdError(40001, "ad unit id is empty"));
                    return;
                }
                ready = true;
                callback.onFullVideoAdLoad();
                callback.onFullVideoCached();
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public String getPreEcpm() {
        return ready ? "0" : null;
    }

    public void setFullVideoAdListener(GMFullVideoAdListener fullVideoAdListener) {
        listener = fullVideoAdListener;
    }

    public void showFullAd(Activity activity) {
        showFullAd(activity, null);
    }

    public void showFullAd(Activity activity, Map<TTAdConstant.GroMoreExtraKey, Object> extras) {
        final GMFullVideoAdListener showListener = listener;
        final boolean canShow = ready && activity != null;
        ready = false;
        lastShowExtras = extras == null ? null : new HashMap<>(extras);
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (showListener == null) {
                    return;
                }
                if (!canShow) {
                    showListener.onFullVideoAdShowFail(new AdError(40002, "ad is not ready"));
                    return;
                }
                showListener.onFullVideoAdShow();
                showListener.onVideoComplete();
                showListener.onFullVideoAdClosed();
            }
        });
    }

    public void destroy() {
        ready = false;
        listener = null;
    }

    public static Map<TTAdConstant.GroMoreExtraKey, Object> getLastShowExtras() {
        return lastShowExtras;
    }
}
