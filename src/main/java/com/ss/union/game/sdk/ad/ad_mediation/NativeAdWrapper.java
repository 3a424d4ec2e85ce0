/*
 * Wraps a mediation native ad so that its show requests are reported to AdEventTracker under adTag
 * and checked against a one-second repeat window, while other calls go straight to the wrapped ad.
 * Each caller callback passes through its matching wrapper class (NativeCallbackWrapper,
 * NativeVideoCallbackWrapper or NativeDislikeCallbackWrapper) before it is set on the wrapped ad.
 * Shows go through ActivityRunner as a NativeActivityTask or NativeViewGroupTask. The exception is
 * a view group whose context is not an Activity, which is shown directly. Unlike the full-screen
 * and reward wrappers, nothing here calls AdShowCounter.
 */
package com.ss.union.game.sdk.ad.ad_mediation;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.ss.union.game.sdk.ad.ad_mediation.event.AdEventTracker;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdNativeAd;
import com.ss.union.game.sdk.ad.callback.NativeCallbackWrapper;
import com.ss.union.game.sdk.ad.callback.NativeDislikeCallbackWrapper;
import com.ss.union.game.sdk.ad.callback.NativeVideoCallbackWrapper;
import com.ss.union.game.sdk.ad.thread.ActivityRunner;

public class NativeAdWrapper implements LGMediationAdNativeAd {
    /**
     * 判断展示调用是否过于频繁的时间间隔（毫秒）
     */
    private static final int SHOW_INTERVAL_MS = 1000;
    private long lastShowTime = 0;

    private String adTag;
    /**
     * This field is package-private because NativeActivityTask and NativeViewGroupTask read it
     * when they run.
     */
    LGMediationAdNativeAd nativeAd;

    NativeAdWrapper(String adTag, LGMediationAdNativeAd nativeAd) {
        this.nativeAd = nativeAd;
        this.adTag = adTag;
    }

    @Override
    public void destroy() {
        if (nativeAd == null) {
            return;
        }
        nativeAd.destroy();
    }

    @Override
    public String getAdnName() {
        // With a null ad, getAdnName and getSlotId return null but getPreEcpm returns an empty
        // string, so callers must handle both.
        if (nativeAd == null) {
            return null;
        }
        return nativeAd.getAdnName();
    }

    @Override
    public String getPreEcpm() {
        if (nativeAd == null) {
            return "";
        }
        return nativeAd.getPreEcpm();
    }

    @Override
    public String getSlotId() {
        if (nativeAd == null) {
            return null;
        }
        return nativeAd.getSlotId();
    }

    @Override
    public boolean isReady() {
        if (nativeAd == null) {
            return false;
        }
        return nativeAd.isReady();
    }

    @Override
    public void render() {
        if (nativeAd == null) {
            return;
        }
        nativeAd.render();
    }

    @Override
    public void setDislikeCallback(Activity activity, LGMediationAdNativeAd.DislikeCallback dislikeCallback) {
        // A null ad or a null callback returns without touching the wrapped ad. The activity is
        // not checked and is passed through as given.
        if (nativeAd == null || dislikeCallback == null) {
            return;
        }
        LGMediationAdNativeAd.DislikeCallback wrapperCallback = (LGMediationAdNativeAd.DislikeCallback) new NativeDislikeCallbackWrapper(nativeAd).wrapper(dislikeCallback);
        nativeAd.setDislikeCallback(activity, wrapperCallback);

    }

    @Override
    public void setNativeCallback(LGMediationAdNativeAd.NativeCallback nativeCallback) {
        if (nativeAd == null || nativeCallback == null) {
            return;
        }
        LGMediationAdNativeAd.NativeCallback wrapperCallback = (LGMediationAdNativeAd.NativeCallback) new NativeCallbackWrapper(nativeAd).wrapper(nativeCallback);
        nativeAd.setNativeCallback(wrapperCallback);

    }

    @Override
    public void setVideoCallback(LGMediationAdNativeAd.VideoCallback videoCallback) {
        if (nativeAd == null || videoCallback == null) {
            return;
        }
        LGMediationAdNativeAd.VideoCallback wrapperCallback = (LGMediationAdNativeAd.VideoCallback) new NativeVideoCallbackWrapper(nativeAd).wrapper(videoCallback);
        nativeAd.setVideoCallback(wrapperCallback);

    }

    @Override
    public void showNativeAd(ViewGroup viewGroup) {
        AdEventTracker.trackShowCall(adTag, "native");
        // Flagged calls are only tracked and still go on to show. The check runs before the null
        // check, so it stamps lastShowTime even when nativeAd is null.
        if (isShowTooFrequent()) {
            AdEventTracker.trackShowTooFrequent(adTag, "native");
        }
        if (nativeAd == null) {
            return;
        }
        // viewGroup must not be null, because getContext is called on it before anything else. A
        // context that is not an Activity makes the ad show on the calling thread.
        Context context = viewGroup.getContext();
        if (context instanceof Activity) {
            ActivityRunner.runOnActivity((Activity) context, new NativeViewGroupTask(this, viewGroup));
        }else {
            nativeAd.showNativeAd(viewGroup);
        }
    }

    private boolean isShowTooFrequent() {
        // Example: a call at 5000 ms passes and stores 5000. A call at 5600 is flagged (600 <
        // 1000) and keeps 5000. A call at 6100 passes (1100) and stores 6100.
        if (System.currentTimeMillis() - lastShowTime < SHOW_INTERVAL_MS) {
            return true;
        }
        lastShowTime = System.currentTimeMillis();
        return false;
    }

    @Override
    public void showNativeAd(final Activity activity, final int left, final int top) {
        AdEventTracker.trackShowCall(adTag, "native");
        if (isShowTooFrequent()) {
            AdEventTracker.trackShowTooFrequent(adTag, "native");
        }
        if (nativeAd == null) {
            return;
        }
        ActivityRunner.runOnActivity(activity, new NativeActivityTask(this, activity, left, top));
    }
}
