/*
 * Decorates a mediation banner ad so that every show request is first reported to AdEventTracker
 * and checked against a one-second repeat window before it reaches the wrapped ad. If the wrapped
 * ad is null, each call does nothing, and getPreEcpm returns an empty string. A show is passed to
 * ActivityRunner.runOnActivity as a task that holds this wrapper. The one exception is a view
 * group whose context is not an Activity, which is shown directly. Interaction callbacks go
 * through BannerCallbackWrapper before they are set on the wrapped ad.
 */
package com.ss.union.game.sdk.ad.ad_mediation;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.ss.union.game.sdk.ad.ad_mediation.event.AdEventTracker;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdBannerAd;
import com.ss.union.game.sdk.ad.callback.BannerCallbackWrapper;
import com.ss.union.game.sdk.ad.thread.ActivityRunner;

class BannerAdWrapper implements LGMediationAdBannerAd {
    /**
     * 判断展示调用是否过于频繁的时间间隔（毫秒）
     */
    private static final int SHOW_INTERVAL_MS = 1000;
    private String adTag;
    LGMediationAdBannerAd bannerAd;
    /**
     * Holds the time of the last show call that was not flagged as too frequent. It starts at 0,
     * so with a current clock the first call is never flagged.
     */
    private long lastShowTime = 0;

    BannerAdWrapper(String adTag, LGMediationAdBannerAd bannerAd) {
        this.adTag = adTag;
        this.bannerAd = bannerAd;
    }

    @Override
    public String getPreEcpm() {
        if (bannerAd == null) {
            return "";
        }
        return bannerAd.getPreEcpm();
    }

    @Override
    public void remove() {
        if (bannerAd == null) {
            return;
        }
        bannerAd.remove();
    }

    @Override
    public void setInteractionCallback(LGMediationAdBannerAd.InteractionCallback interactionCallback) {
        // A null ad or a null callback returns without touching the wrapped ad, so any callback it
        // already holds stays in place.
        if (bannerAd == null || interactionCallback == null) {
            return;
        }
        LGMediationAdBannerAd.InteractionCallback wrapperCallback = (LGMediationAdBannerAd.InteractionCallback) new BannerCallbackWrapper(bannerAd).wrapper(interactionCallback);
        bannerAd.setInteractionCallback(wrapperCallback);
    }

    @Override
    public void show(final Activity activity, final int xOffset, final int yOffset) {
        AdEventTracker.trackShowCall(adTag, "banner");
        // Flagged calls are only tracked and still go on to show. The check runs before the null
        // check, so it can move lastShowTime even when bannerAd is null.
        if (isShowTooFrequent()) {
            AdEventTracker.trackShowTooFrequent(adTag, "banner");
        }
        if (bannerAd == null) {
            return;
        }
        ActivityRunner.runOnActivity(activity, new BannerActivityTask(this, activity, xOffset, yOffset));
    }

    private boolean isShowTooFrequent() {
        // Example: a call at 5000 ms passes and stores 5000. A call at 5600 is flagged (600 <
        // 1000) and leaves 5000 stored. A call at 6100 passes (1100) and stores 6100.
        if (System.currentTimeMillis() - lastShowTime < SHOW_INTERVAL_MS) {
            return true;
        }
        lastShowTime = System.currentTimeMillis();
        return false;
    }

    @Override
    public void show(ViewGroup viewGroup) {
        AdEventTracker.trackShowCall(adTag, "banner");
        if (isShowTooFrequent()) {
            AdEventTracker.trackShowTooFrequent(adTag, "banner");
        }
        if (bannerAd == null) {
            return;
        }
        // viewGroup must be non-null, because getContext is called on it. When its context is not
        // an Activity, the ad is shown on the calling thread without ActivityRunner.
        Context context = viewGroup.getContext();
        if (context instanceof Activity) {
            ActivityRunner.runOnActivity((Activity) context, new BannerViewGroupTask(this, viewGroup));
        }else {
            bannerAd.show(viewGroup);
        }

    }
}
