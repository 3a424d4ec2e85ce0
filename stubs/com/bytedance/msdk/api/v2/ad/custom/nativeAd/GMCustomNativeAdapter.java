// Stand-in for the mediation ad SDK's custom native adapter
// (com.bytedance.msdk.api.v2.ad.custom.nativeAd): the SDK tells it whether the slot is rendered
// by the network (setExpressRender, as its console says), loads it with its slot and takes the
// loaded native ads from callLoadSuccess(list) (getNativeAds); the answers are written down.
package com.bytedance.msdk.api.v2.ad.custom.nativeAd;

import android.content.Context;

import com.bytedance.msdk.api.v2.ad.custom.GMCustomBaseAdapter;
import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomServiceConfig;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;

import java.util.ArrayList;
import java.util.List;

public abstract class GMCustomNativeAdapter extends GMCustomBaseAdapter {
    private volatile boolean expressRender;
    private volatile List<GMCustomNativeAd> nativeAds = new ArrayList<>();

    public abstract void load(Context context, GMAdSlotNative adSlot, GMCustomServiceConfig serviceConfig);

    public boolean isExpressRender() {
        return expressRender;
    }

    public void setExpressRender(boolean expressRender) {
        this.expressRender = expressRender;
    }

    public void callLoadSuccess(List<? extends GMCustomNativeAd> ads) {
        nativeAds = new ArrayList<GMCustomNativeAd>(ads);
        record("callLoadSuccess(" + ads.size() + " ads)");
    }

    public List<GMCustomNativeAd> getNativeAds() {
        return nativeAds;
    }
}
