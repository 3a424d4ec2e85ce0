package com.ss.union.game.sdk.ad.ad_mediation;

/**
 * Answers a load while the mediation ads are switched off online.
 */
class BannerDisabledTask implements Runnable {
    final MediationAdServiceProxy owner;
    final LGMediationAdService.MediationBannerAdListener listener;

    BannerDisabledTask(MediationAdServiceProxy owner, LGMediationAdService.MediationBannerAdListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void run() {
        // Precondition: listener is non-null. Unlike the callbacks, this calls it with no check.
        listener.onError(MediationAdServiceProxy.CODE_DISABLED, MediationAdServiceProxy.MSG_DISABLED);
    }
}
