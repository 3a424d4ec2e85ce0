// Stand-in for the second ad network SDK's interstitial ad (com.qq.e.ads.interstitial2.UnifiedInterstitialAD),
// loaded either as an interstitial (loadAD) or as a full-screen video (loadFullScreenAD). A load
// asks the network (AdInventory) for the position: a filled position answers onADReceive (and
// onVideoCached for the full-screen video) and the ad carries that eCPM; otherwise onNoAD. Showing
// a valid ad plays, on the main thread, onADOpened, onADExposure, for the full-screen video the
// media listener's onVideoStart and onVideoComplete and the reward listener's onReward, then
// onADClosed, and uses the ad up; an ad that is not valid answers onNoAD. The win/loss notices go
// to the network.
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.comm.listeners.ADRewardListener;
import com.qq.e.comm.managers.AdInventory;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

public class UnifiedInterstitialAD {
    private final String posId;
    private final UnifiedInterstitialADListener listener;
    private volatile UnifiedInterstitialMediaListener mediaListener;
    private volatile ADRewardListener rewardListener;
    private volatile int ecpm = -1;
    private volatile boolean loaded;
    private volatile boolean shown;
    private volatile boolean destroyed;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void setMediaListener(UnifiedInterstitialMediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void setRewardListener(ADRewardListener rewardListener) {
        this.rewardListener = rewardListener;
    }

    public void loadAD() {
        load(false);
    }

    public void loadFullScreenAD() {
        load(true);
    }

    public void show(Activity activity) {
        show(activity, false);
    }

    public void showFullScreenAD(Activity activity) {
        show(activity, true);
    }

    public int getECPM() {
        return ecpm;
    }

    public boolean isValid() {
        return loaded && !shown && !destroyed;
    }

    public void destroy() {
        destroyed = true;
    }

    public void sendWinNotification(Map<String, Object> params) {
        AdInventory.notice(posId, "win", params);
    }

    public void sendLossNotification(Map<String, Object> params) {
        AdInventory.notice(posId, "loss", params);
    }

    private void load(final boolean video) {
        AdInventory.request(posId, new AdInventory.Answer() {
            @Override
            public void filled(int price) {
                ecpm = price;
                loaded = true;
                listener.onADReceive();
                if (video) {
                    listener.onVideoCached();
                }
            }

            @Override
            public void noAd(AdError error) {
                listener.onNoAD(error);
            }
        });
    }

    private void show(Activity activity, final boolean video) {
        final boolean valid = isValid() && activity != null;
        shown = true;
        AdInventory.post(new Runnable() {
            @Override
            public void run() {
                if (!valid) {
                    listener.onNoAD(new AdError(4014, "ad is not valid"));
                    return;
                }
                AdInventory.notice(posId, "show");
                listener.onADOpened();
                listener.onADExposure();
                UnifiedInterstitialMediaListener media = mediaListener;
                if (video && media != null) {
                    media.onVideoStart();
                    media.onVideoComplete();
                }
                ADRewardListener reward = rewardListener;
                if (video && reward != null) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("transId", posId + "_" + System.identityHashCode(UnifiedInterstitialAD.this));
                    reward.onReward(map);
                }
                // This stub closes the ad as soon as the callbacks run, with no user action; the
                // real ad closes only when the user closes it.
                listener.onADClosed();
            }
        });
    }
}
