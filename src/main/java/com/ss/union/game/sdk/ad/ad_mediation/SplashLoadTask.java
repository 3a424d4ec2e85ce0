/*
 * Defers a splash load until the mediation SDK reports its config loaded, then hands the captured
 * activity, config and listener unchanged to the owner's delegate.
 */
package com.ss.union.game.sdk.ad.ad_mediation;

import android.app.Activity;

import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdSplashAdDTO;

/**
 * The load handed to the service implementation once the mediation config has loaded.
 */
class SplashLoadTask implements GMSettingConfigCallback {
    final MediationAdServiceProxy owner;
    final Activity activity;
    final LGMediationAdSplashAdDTO dto;
    final LGMediationAdService.MediationSplashAdListener listener;

    SplashLoadTask(MediationAdServiceProxy owner, Activity activity, LGMediationAdSplashAdDTO dto, LGMediationAdService.MediationSplashAdListener listener) {
        this.owner = owner;
        this.activity = activity;
        this.dto = dto;
        this.listener = listener;
    }

    @Override
    public void configLoad() {
        // configLoad takes no arguments, so everything the load needs must already be held in the
        // fields.
        owner.delegate.loadSplashAd(activity, dto, listener);
    }
}
