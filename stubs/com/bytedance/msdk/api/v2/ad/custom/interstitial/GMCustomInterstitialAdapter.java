// Stand-in for the mediation ad SDK's custom interstitial adapter
// (com.bytedance.msdk.api.v2.ad.custom.interstitial): the SDK loads it with its slot, asks whether
// it is ready, shows it and hears the ad's events through the callXxx answers it writes down.
package com.bytedance.msdk.api.v2.ad.custom.interstitial;

import android.app.Activity;
import android.content.Context;

import com.bytedance.msdk.api.v2.GMAdConstant;
import com.bytedance.msdk.api.v2.ad.custom.GMCustomBaseAdapter;
import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomServiceConfig;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitial;

public abstract class GMCustomInterstitialAdapter extends GMCustomBaseAdapter {

    public abstract void load(Context context, GMAdSlotInterstitial adSlot, GMCustomServiceConfig serviceConfig);

    public abstract GMAdConstant.AdIsReadyStatus isReadyStatus();

    public abstract void showAd(Activity activity);

    public void callInterstitialShow() {
        record("callInterstitialShow()");
    }

    public void callInterstitialAdOpened() {
        record("callInterstitialAdOpened()");
    }

    public void callInterstitialAdClick() {
        record("callInterstitialAdClick()");
    }

    public void callInterstitialAdLeftApplication() {
        record("callInterstitialAdLeftApplication()");
    }

    public void callInterstitialClosed() {
        record("callInterstitialClosed()");
    }
}
