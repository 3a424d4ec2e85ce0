/*
 * Relays a splash load to the game's listener. Errors and loads are tracked with the type label
 * splash and forwarded, and each loaded ad is put in a new SplashAdWrapper.
 */
package com.ss.union.game.sdk.ad.ad_mediation;

import com.ss.union.game.sdk.ad.ad_mediation.event.AdEventTracker;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdSplashAd;

/**
 * Tracks the load result and hands the game each loaded ad in its decorator (SplashAdWrapper).
 * A game that gave no listener is skipped.
 */
class SplashAdCallback implements LGMediationAdService.MediationSplashAdListener {
    private final String codeID;
    private final LGMediationAdService.MediationSplashAdListener listener;

    SplashAdCallback(String codeID, LGMediationAdService.MediationSplashAdListener listener) {
        this.codeID = codeID;
        this.listener = listener;
    }

    @Override
    public void onError(int code, String message) {
        // The int code is tracked as its decimal string, so 4001 is recorded as "4001".
        AdEventTracker.trackLoadFail(codeID, "splash", String.valueOf(code), message);
        if (listener != null) {
            listener.onError(code, message);
        }
    }

    @Override
    public void onSplashAdLoad(LGMediationAdSplashAd ad) {
        AdEventTracker.trackLoadSuccess(codeID, "splash");
        if (listener != null) {
            listener.onSplashAdLoad(new SplashAdWrapper(codeID, ad));
        }
    }

    @Override
    public void onTimeout() {
        // A timeout is forwarded without any tracking event and carries no ad, so nothing is
        // wrapped.
        if (listener != null) {
            listener.onTimeout();
        }
    }
}
