// Stand-in for the mediation ad SDK's custom reward video adapter
// (com.bytedance.msdk.api.v2.ad.custom.reward): the SDK loads it with its slot, asks whether it
// is ready, shows it and hears the video's events through the callXxx answers it writes down.
package com.bytedance.msdk.api.v2.ad.custom.reward;

import android.app.Activity;
import android.content.Context;

import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMAdConstant;
import com.bytedance.msdk.api.v2.ad.custom.GMCustomBaseAdapter;
import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomServiceConfig;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

public abstract class GMCustomRewardAdapter extends GMCustomBaseAdapter {

    public abstract void load(Context context, GMAdSlotRewardVideo adSlot, GMCustomServiceConfig serviceConfig);

    public abstract GMAdConstant.AdIsReadyStatus isReadyStatus();

    public abstract void showAd(Activity activity);

    public void callAdVideoCache() {
        record("callAdVideoCache()");
    }

    public void callRewardedAdShow() {
        record("callRewardedAdShow()");
    }

    public void callRewardClick() {
        record("callRewardClick()");
    }

    public void callRewardVideoComplete() {
        record("callRewardVideoComplete()");
    }

    public void callRewardVideoError() {
        record("callRewardVideoError()");
    }

    public void callRewardSkippedVideo() {
        record("callRewardSkippedVideo()");
    }

    public void callRewardVerify(RewardItem item) {
        record("callRewardVerify(" + item.rewardVerify() + ", " + item.getAmount() + ", " + item.getRewardName() + ")");
    }

    public void callRewardedAdClosed() {
        record("callRewardedAdClosed()");
    }
}
