/*
 * Sits between the mediation SDK and the game's full-screen video listener. Load failures and
 * successes are tracked under the ad code id with the type label fullScreen and then forwarded,
 * and each ad passed on is put in a new FullScreenVideoAdWrapper.
 */
package com.ss.union.game.sdk.ad.ad_mediation;

import com.ss.union.game.sdk.ad.ad_mediation.event.AdEventTracker;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdFullScreenVideoAd;

/**
 * Tracks the load result and hands the game each loaded ad in its decorator (FullScreenVideoAdWrapper).
 * A game that gave no listener is skipped.
 */
class FullScreenVideoAdCallback implements LGMediationAdService.MediationFullScreenVideoAdListener {
    private final String codeID;
    private final LGMediationAdService.MediationFullScreenVideoAdListener listener;

    FullScreenVideoAdCallback(String codeID, LGMediationAdService.MediationFullScreenVideoAdListener listener) {
        this.codeID = codeID;
        this.listener = listener;
    }

    @Override
    public void onError(int code, String message) {
        // The int code is tracked as text, so an error code of 4001 is recorded as "4001" along
        // with the message.
        AdEventTracker.trackLoadFail(codeID, "fullScreen", String.valueOf(code), message);
        if (listener != null) {
            listener.onError(code, message);
        }
    }

    @Override
    public void onFullVideoAdLoad(LGMediationAdFullScreenVideoAd ad) {
        AdEventTracker.trackLoadSuccess(codeID, "fullScreen");
        if (listener != null) {
            listener.onFullVideoAdLoad(new FullScreenVideoAdWrapper(codeID, ad));
        }
    }

    @Override
    public void onFullVideoCached(LGMediationAdFullScreenVideoAd ad) {
        // Only the load step is tracked. The cached call just forwards the ad, in a second wrapper
        // that is a separate object from the one given at load.
        if (listener != null) {
            listener.onFullVideoCached(new FullScreenVideoAdWrapper(codeID, ad));
        }
    }
}
