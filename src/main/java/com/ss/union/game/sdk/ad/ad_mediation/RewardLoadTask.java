/*
 * Holds one reward video load until the mediation config has loaded. configLoad then forwards the
 * stored Activity, DTO and listener to the owner's delegate.
 */
package com.ss.union.game.sdk.ad.ad_mediation;

import android.app.Activity;

import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdRewardVideoAdDTO;

/**
 * The load handed to the service implementation once the mediation config has loaded.
 */
class RewardLoadTask implements GMSettingConfigCallback {
    final MediationAdServiceProxy owner;
    final Activity activity;
    final LGMediationAdRewardVideoAdDTO dto;
    final LGMediationAdService.MediationRewardVideoAdListener listener;

    RewardLoadTask(MediationAdServiceProxy owner, Activity activity, LGMediationAdRewardVideoAdDTO dto, LGMediationAdService.MediationRewardVideoAdListener listener) {
        this.owner = owner;
        this.activity = activity;
        this.dto = dto;
        this.listener = listener;
    }

    @Override
    public void configLoad() {
        // delegate is read at call time, so the load goes to whichever implementation the owner
        // holds when the config arrives.
        owner.delegate.loadRewardAd(activity, dto, listener);
    }
}
