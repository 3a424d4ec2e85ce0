/*
 * Keeps one interstitial full ad load, with its Activity, DTO and listener, until the mediation
 * config has loaded, then runs it through the owner's delegate.
 */
package com.ss.union.game.sdk.ad.ad_mediation;

import android.app.Activity;

import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdInterstitialFullAdDTO;

/**
 * The load handed to the service implementation once the mediation config has loaded.
 */
class InterstitialLoadTask implements GMSettingConfigCallback {
    final MediationAdServiceProxy owner;
    final Activity activity;
    final LGMediationAdInterstitialFullAdDTO dto;
    final LGMediationAdService.MediationInterstitialFullAdListener listener;

    InterstitialLoadTask(MediationAdServiceProxy owner, Activity activity, LGMediationAdInterstitialFullAdDTO dto, LGMediationAdService.MediationInterstitialFullAdListener listener) {
        this.owner = owner;
        this.activity = activity;
        this.dto = dto;
        this.listener = listener;
    }

    @Override
    public void configLoad() {
        // delegate is looked up on the owner only now, and the listener is passed as given, so the
        // result goes to the listener stored here.
        owner.delegate.loadInterstitialFullAd(activity, dto, listener);
    }
}
