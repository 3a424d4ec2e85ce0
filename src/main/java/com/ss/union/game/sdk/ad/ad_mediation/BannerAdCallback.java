package com.ss.union.game.sdk.ad.ad_mediation;

import com.ss.union.game.sdk.ad.ad_mediation.event.AdEventTracker;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdBannerAd;

/**
 * Tracks the load result and hands the game each loaded ad in its decorator (BannerAdWrapper).
 * A game that gave no listener is skipped.
 */
class BannerAdCallback implements LGMediationAdService.MediationBannerAdListener {
    private final String codeID;
    private final LGMediationAdService.MediationBannerAdListener listener;

    BannerAdCallback(String codeID, LGMediationAdService.MediationBannerAdListener listener) {
        this.codeID = codeID;
        this.listener = listener;
    }

    @Override
    public void onError(int code, String message) {
        // Tracked before the listener check, so a failed load is counted even when the game gave
        // no listener.
        AdEventTracker.trackLoadFail(codeID, "banner", String.valueOf(code), message);
        if (listener != null) {
            listener.onError(code, message);
        }
    }

    @Override
    public void onBannerAdLoad(LGMediationAdBannerAd ad) {
        // Counted as a success whether or not a listener exists.
        AdEventTracker.trackLoadSuccess(codeID, "banner");
        if (listener != null) {
            // Each load gets a new wrapper that carries this codeID.
            listener.onBannerAdLoad(new BannerAdWrapper(codeID, ad));
        }
    }
}
