/*
 * Holds one full-screen video load until the mediation config is ready, keeping the Activity, DTO
 * and listener from the original call.
 */
package com.ss.union.game.sdk.ad.ad_mediation;

import android.app.Activity;

import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdFullScreenVideoAdDTO;

/**
 * The load handed to the service implementation once the mediation config has loaded.
 */
class FullScreenLoadTask implements GMSettingConfigCallback {
    final MediationAdServiceProxy owner;
    final Activity activity;
    final LGMediationAdFullScreenVideoAdDTO dto;
    final LGMediationAdService.MediationFullScreenVideoAdListener listener;

    FullScreenLoadTask(MediationAdServiceProxy owner, Activity activity, LGMediationAdFullScreenVideoAdDTO dto, LGMediationAdService.MediationFullScreenVideoAdListener listener) {
        this.owner = owner;
        this.activity = activity;
        this.dto = dto;
        this.listener = listener;
    }

    @Override
    public void configLoad() {
        // delegate is looked up on the owner only at this moment. The stored listener is passed as
        // given, so it is the one that receives the result.
        owner.delegate.loadFullScreenVideoAd(activity, dto, listener);
    }
}
