// Stand-in for the mediation ad SDK's custom banner adapter
// (com.bytedance.msdk.api.v2.ad.custom.banner): the SDK loads it with its slot, asks whether it
// is ready, takes its view (getAdView) to show and hears the banner's events through the callXxx
// answers it writes down.
package com.bytedance.msdk.api.v2.ad.custom.banner;

import android.content.Context;
import android.view.View;

import com.bytedance.msdk.api.v2.GMAdConstant;
import com.bytedance.msdk.api.v2.ad.custom.GMCustomBaseAdapter;
import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomServiceConfig;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;

public abstract class GMCustomBannerAdapter extends GMCustomBaseAdapter {

    public abstract void load(Context context, GMAdSlotBanner adSlot, GMCustomServiceConfig serviceConfig);

    public abstract GMAdConstant.AdIsReadyStatus isReadyStatus();

    public abstract View getAdView();

    public void callBannerAdShow() {
        record("callBannerAdShow()");
    }

    public void callBannerAdOpened() {
        record("callBannerAdOpened()");
    }

    public void callBannerAdClicked() {
        record("callBannerAdClicked()");
    }

    public void callBannerAdLeftApplication() {
        record("callBannerAdLeftApplication()");
    }

    public void callBannerAdClosed() {
        record("callBannerAdClosed()");
    }
}
