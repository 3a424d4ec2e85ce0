/*
 * Captures one banner load request as a Runnable so the owner can finish it on the main thread,
 * with the arguments of the original call.
 */
package com.ss.union.game.sdk.ad.ad_mediation;

import android.app.Activity;

import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdNativeBannerAdDTO;

/**
 * Goes on with a banner load, already tracked and wrapped, on the main thread.
 */
class BannerMainThreadTask implements Runnable {
    final MediationAdServiceProxy owner;
    final Activity activity;
    final LGMediationAdNativeBannerAdDTO dto;
    final LGMediationAdService.MediationBannerAdListener listener;

    BannerMainThreadTask(MediationAdServiceProxy owner, Activity activity, LGMediationAdNativeBannerAdDTO dto, LGMediationAdService.MediationBannerAdListener listener) {
        this.owner = owner;
        this.activity = activity;
        this.dto = dto;
        this.listener = listener;
    }

    @Override
    public void run() {
        // The Activity, DTO and listener go through exactly as captured. The task keeps a
        // reference to the Activity until it runs.
        owner.loadBannerAdOnMainThread(activity, dto, listener);
    }
}
