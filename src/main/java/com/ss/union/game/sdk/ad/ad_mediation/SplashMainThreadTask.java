/*
 * Carries a splash load across threads: the caller captures the activity, config and listener and
 * posts this runnable, and run replays them into the owner's loadSplashAdOnMainThread.
 */
package com.ss.union.game.sdk.ad.ad_mediation;

import android.app.Activity;

import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdSplashAdDTO;

/**
 * Goes on with a splash load, already tracked and wrapped, on the main thread.
 */
class SplashMainThreadTask implements Runnable {
    final MediationAdServiceProxy owner;
    final Activity activity;
    final LGMediationAdSplashAdDTO dto;
    final LGMediationAdService.MediationSplashAdListener listener;

    SplashMainThreadTask(MediationAdServiceProxy owner, Activity activity, LGMediationAdSplashAdDTO dto, LGMediationAdService.MediationSplashAdListener listener) {
        this.owner = owner;
        this.activity = activity;
        this.dto = dto;
        this.listener = listener;
    }

    @Override
    public void run() {
        // Nothing is rechecked here; the captured values pass through as given.
        owner.loadSplashAdOnMainThread(activity, dto, listener);
    }
}
