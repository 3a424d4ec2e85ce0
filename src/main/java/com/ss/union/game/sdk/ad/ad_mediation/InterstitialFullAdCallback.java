/*
 * Relays an interstitial load to the game's listener and tracks failure and success with the type
 * label interstitialfull. InterstitialAdWrapper uses the same label for show and click events.
 */
package com.ss.union.game.sdk.ad.ad_mediation;

import com.ss.union.game.sdk.ad.ad_mediation.event.AdEventTracker;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdInterstitialFullAd;

/**
 * Tracks the load result and hands the game each loaded ad in its decorator (InterstitialAdWrapper).
 * A game that gave no listener is skipped.
 */
class InterstitialFullAdCallback implements LGMediationAdService.MediationInterstitialFullAdListener {
    private final String codeID;
    private final LGMediationAdService.MediationInterstitialFullAdListener listener;

    InterstitialFullAdCallback(String codeID, LGMediationAdService.MediationInterstitialFullAdListener listener) {
        this.codeID = codeID;
        this.listener = listener;
    }

    @Override
    public void onError(int code, String message) {
        // A code of 4001 is tracked as the string "4001", together with the message.
        AdEventTracker.trackLoadFail(codeID, "interstitialfull", String.valueOf(code), message);
        if (listener != null) {
            listener.onError(code, message);
        }
    }

    @Override
    public void onInterstitialFullAdLoad(LGMediationAdInterstitialFullAd ad) {
        AdEventTracker.trackLoadSuccess(codeID, "interstitialfull");
        if (listener != null) {
            listener.onInterstitialFullAdLoad(new InterstitialAdWrapper(codeID, ad));
        }
    }

    @Override
    public void onInterstitialFullCached(LGMediationAdInterstitialFullAd ad) {
        // Not tracked. This wrapper is a different object from the one given at load, so the two
        // do not share lastShowTime and their frequency checks run apart.
        if (listener != null) {
            listener.onInterstitialFullCached(new InterstitialAdWrapper(codeID, ad));
        }
    }
}
