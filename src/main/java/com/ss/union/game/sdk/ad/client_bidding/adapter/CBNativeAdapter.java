/*
 * Routes a native ad load to a delegate chosen from the mediation render settings. load posts
 * loadAd to the UI thread. loadAd records the slot id for logging, then hands express-rendered and
 * mixed-mode loads to a new CBNativeExpressAdapter built with this adapter. Any other style gets a
 * "no ad" load failure.
 */
package com.ss.union.game.sdk.ad.client_bidding.adapter;

import android.content.Context;

import com.bytedance.msdk.api.v2.ad.custom.GMCustomAdError;
import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomServiceConfig;
import com.bytedance.msdk.api.v2.ad.custom.nativeAd.GMCustomNativeAdapter;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;
import com.ss.union.game.sdk.ad.client_bidding.util.CBLogger;
import com.ss.union.game.sdk.ad.client_bidding.util.CBThreadUtils;
import com.ss.union.game.sdk.ad.adn.error.AdErrorType;

public class CBNativeAdapter extends GMCustomNativeAdapter {

    /**
     * Delegate created by the latest load; each call replaces it.
     */
    private ICBNativeAdapter nativeAdapter;
    private String slotId = "";

    @Override
    public void load(final Context context, final GMAdSlotNative adSlot, final GMCustomServiceConfig config) {
        CBThreadUtils.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                loadAd(context, adSlot, config);
            }
        });
    }

    private void loadAd(Context context, GMAdSlotNative adSlot, GMCustomServiceConfig config) {
        slotId = config.getADNNetworkSlotId();
        log("start distribute message");
        if (isExpressRender()) {
            log("isExpressRender = true");
            // Both branches build the same delegate class; only the condition that selects it
            // differs.
            nativeAdapter = new CBNativeExpressAdapter(this);
            nativeAdapter.load(context, adSlot, config);
        } else if (isMixModeRender(config)) {
            log("isMixModeRender = true");
            nativeAdapter = new CBNativeExpressAdapter(this);
            nativeAdapter.load(context, adSlot, config);

        } else {
            // The failure goes through this adapter, since no delegate was created.
            log("not support ad style " + (config != null ? config.getAdStyleType() : "unknown"));
            callLoadFail(new GMCustomAdError(AdErrorType.LOAD_ERROR.code,
                    AdErrorType.LOAD_ERROR.message + "no ad"));
        }

    }

    private void log(String msg) {
        CBLogger.logDebug("CBNativeAdapter", slotId, msg);
    }

    /**
     * True only when a config exists and its ad style type is 0.
     */
    private boolean isMixModeRender(GMCustomServiceConfig config) {
        return config != null && config.getAdStyleType() == 0;
    }

    /**
     * Contract for delegates that take over one native load with the same arguments passed here.
     */
    public interface ICBNativeAdapter {
        void load(final Context context, final GMAdSlotNative adSlot, final GMCustomServiceConfig config);
    }
}
