// Stand-in for the second ad network SDK's reward video ad (com.qq.e.ads.rewardvideo.RewardVideoAD).
// loadAD asks the network (AdInventory) for the position: a filled position answers onADLoad and
// onVideoCached and the ad carries that eCPM; otherwise onError. showAD on a valid ad plays
// onADShow, onADExpose, onVideoComplete, onReward (with a transaction id) and onADClose on the main
// thread and uses the ad up; an ad that is not valid answers onError. The win/loss notices go to
// the network.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;

import com.qq.e.comm.managers.AdInventory;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

public class RewardVideoAD {
    private final String posId;
    private final RewardVideoADListener listener;
    private volatile int ecpm = -1;
    private volatile boolean loaded;
    private volatile boolean shown;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        AdInventory.request(posId, new AdInventory.Answer() {
            @Override
            public void filled(int price) {
                ecpm = price;
                loaded = true;
                listener.onADLoad();
                listener.onVideoCached();
            }

            @Override
            public void noAd(AdError error) {
                listener.onError(error);
            }
        });
    }

    public void showAD(Activity activity) {
        final boolean valid = isValid() && activity != null;
        shown = true;
        // All callbacks fire at once here; the real SDK plays the video first and calls onADClose
        // only when the user closes it.
        AdInventory.post(new Runnable() {
            @Override
            public void run() {
                if (!valid) {
                    listener.onError(new AdError(4014, "ad is not valid"));
                    return;
                }
                AdInventory.notice(posId, "show");
                listener.onADShow();
                listener.onADExpose();
                listener.onVideoComplete();
                Map<String, Object> reward = new HashMap<>();
                reward.put("transId", posId + "_" + System.identityHashCode(RewardVideoAD.this));
                listener.onReward(reward);
                listener.onADClose();
            }
        });
    }

    public int getECPM() {
        return ecpm;
    }

    public boolean isValid() {
        return loaded && !shown;
    }

    public void sendWinNotification(Map<String, Object> params) {
        AdInventory.notice(posId, "win", params);
    }

    public void sendLossNotification(Map<String, Object> params) {
        AdInventory.notice(posId, "loss", params);
    }
}
