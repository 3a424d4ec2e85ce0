// Stand-in for the mediation ad SDK's custom full-screen video adapter
// (com.bytedance.msdk.api.v2.ad.custom.fullvideo): the SDK loads it with its slot, asks whether
// it is ready, shows it and hears the video's events through the callXxx answers it writes down.
package com.bytedance.msdk.api.v2.ad.custom.fullvideo;

import android.app.Activity;
import android.content.Context;

import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMAdConstant;
import com.bytedance.msdk.api.v2.ad.custom.GMCustomBaseAdapter;
import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomServiceConfig;
import com.bytedance.msdk.api.v2.slot.GMAdSlotFullVideo;

public abstract class GMCustomFullVideoAdapter extends GMCustomBaseAdapter {

    public abstract void load(Context context, GMAdSlotFullVideo adSlot, GMCustomServiceConfig serviceConfig);

    public abstract GMAdConstant.AdIsReadyStatus isReadyStatus();

    public abstract void showAd(Activity activity);

    public void callAdVideoCache() {
        record("callAdVideoCache()");
    }

    public void callFullVideoAdShow() {
        record("callFullVideoAdShow()");
    }

    public void callFullVideoAdClick() {
        record("callFullVideoAdClick()");
    }

    public void callFullVideoComplete() {
        record("callFullVideoComplete()");
    }

    public void callFullVideoError() {
        record("callFullVideoError()");
    }

    public void callFullVideoSkippedVideo() {
        record("callFullVideoSkippedVideo()");
    }

    public void callFullVideoRewardVerify(RewardItem item) {
        record("callFullVideoRewardVerify(" + item.rewardVerify() + ", " + item.getAmount() + ", " + item.getRewardName() + ")");
    }

    public void callFullVideoAdClosed() {
        record("callFullVideoAdClosed()");
    }
}
