// Stand-in for the mediation ad SDK's reward video ad (com.bytedance.msdk.api.v2.ad.reward.GMRewardAd).
// loadAd answers on the main thread: an empty ad unit id fails, any other id loads the ad
// (onRewardVideoAdLoad, then onRewardVideoCached) and makes it ready. Showing a ready ad plays, on
// the main thread, onRewardedAdShow, onVideoComplete, onRewardVerify with the slot's reward and
// onRewardedAdClosed, and uses the ad up; showing an ad that is not ready (not loaded, shown
// already, destroyed) or without an activity answers onRewardedAdShowFail. The extras of the last
// show are kept for getLastShowExtras.
package com.bytedance.msdk.api.v2.ad.reward;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.TTAdConstant;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class GMRewardAd {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static volatile Map<TTAdConstant.GroMoreExtraKey, Object> lastShowExtras;
    private final String adUnitId;
    private GMAdSlotRewardVideo slot;
    private GMRewardedAdListener listener;
    private volatile boolean ready;

    public GMRewardAd(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(GMAdSlotRewardVideo adSlot, final GMRewardedAdLoadCallback callback) {
        slot = adSlot;
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                // Any non-empty id loads here at once; in the real SDK a load goes over the
                // network and can fail.
                if (TextUtils.isEmpty(adUnitId)) {
                    callback.onRewardVideoLoadFail(new AdError(40001, "ad unit id is empty"));
                    return;
                }
                ready = true;
                callback.onRewardVideoAdLoad();
                callback.onRewardVideoCached();
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public String getPreEcpm() {
        return ready ? "0" : null;
    }

    public void setRewardAdListener(GMRewardedAdListener rewardedAdListener) {
        listener = rewardedAdListener;
    }

    public void showRewardAd(Activity activity) {
        showRewardAd(activity, null);
    }

    public void showRewardAd(Activity activity, Map<TTAdConstant.GroMoreExtraKey, Object> extras) {
        final GMRewardedAdListener showListener = listener;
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
                    showListener.onRewardedAdShowFail(new AdError(40002, "ad is not ready"));
                    return;
                }
                // All playback is reported at once here; the real SDK reports it as the user
                // watches and closes the ad.
                showListener.onRewardedAdShow();
                showListener.onVideoComplete();
                showListener.onRewardVerify(new Item(slot.getRewardName(), slot.getRewardAmount()));
                showListener.onRewardedAdClosed();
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

    private static class Item implements RewardItem {
        private final String name;
        private final float amount;

        Item(String name, float amount) {
            this.name = name;
            this.amount = amount;
        }

        @Override
        public boolean rewardVerify() {
            return true;
        }

        @Override
        public float getAmount() {
            return amount;
        }

        @Override
        public String getRewardName() {
            return name;
        }

        @Override
        public Map<String, Object> getCustomData() {
            return Collections.emptyMap();
        }
    }
}
