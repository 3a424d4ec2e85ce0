/*
 * Stores the arguments of one banner load so it can run later, once the mediation config has
 * loaded. configLoad then passes them, untouched, to the owner's delegate.
 */
package com.ss.union.game.sdk.ad.ad_mediation;

import android.app.Activity;

import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdNativeBannerAdDTO;

/**
 * The load handed to the service implementation once the mediation config has loaded.
 */
class BannerLoadTask implements GMSettingConfigCallback {
    final MediationAdServiceProxy owner;
    final Activity activity;
    final LGMediationAdNativeBannerAdDTO dto;
    final LGMediationAdService.MediationBannerAdListener listener;

    BannerLoadTask(MediationAdServiceProxy owner, Activity activity, LGMediationAdNativeBannerAdDTO dto, LGMediationAdService.MediationBannerAdListener listener) {
        this.owner = owner;
        this.activity = activity;
        this.dto = dto;
        this.listener = listener;
    }

    @Override
    public void configLoad() {
        // delegate is read when configLoad fires, not at construction, so whatever implementation
        // the owner holds when the config arrives does the load.
        owner.delegate.loadBannerAd(activity, dto, listener);
    }
}
