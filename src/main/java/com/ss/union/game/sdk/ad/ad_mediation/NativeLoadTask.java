/*
 * Holds one native ad load until the mediation config has loaded, keeping the Activity, DTO and
 * listener of the original call.
 */
package com.ss.union.game.sdk.ad.ad_mediation;

import android.app.Activity;

import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdNativeAdDTO;

/**
 * The load handed to the service implementation once the mediation config has loaded.
 */
class NativeLoadTask implements GMSettingConfigCallback {
    final MediationAdServiceProxy owner;
    final Activity activity;
    final LGMediationAdNativeAdDTO dto;
    final LGMediationAdService.MediationNativeAdListener listener;

    NativeLoadTask(MediationAdServiceProxy owner, Activity activity, LGMediationAdNativeAdDTO dto, LGMediationAdService.MediationNativeAdListener listener) {
        this.owner = owner;
        this.activity = activity;
        this.dto = dto;
        this.listener = listener;
    }

    @Override
    public void configLoad() {
        // The owner's delegate is read at this moment and gets the stored arguments unchanged, so
        // a late config still loads with the original Activity and DTO.
        owner.delegate.loadNativeAd(activity, dto, listener);
    }
}
