/*
 * Relays a native ad load to the game's listener. Results are tracked with the type label native,
 * and every ad of a batch is wrapped one by one.
 */
package com.ss.union.game.sdk.ad.ad_mediation;

import com.ss.union.game.sdk.ad.ad_mediation.event.AdEventTracker;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdNativeAd;

import java.util.ArrayList;
import java.util.List;

/**
 * Tracks the load result and hands the game each loaded ad in its decorator (NativeAdWrapper).
 * A game that gave no listener is skipped.
 */
class NativeAdCallback implements LGMediationAdService.MediationNativeAdListener {
    private final String codeID;
    private final LGMediationAdService.MediationNativeAdListener listener;

    NativeAdCallback(String codeID, LGMediationAdService.MediationNativeAdListener listener) {
        this.codeID = codeID;
        this.listener = listener;
    }

    @Override
    public void onError(int code, String message) {
        AdEventTracker.trackLoadFail(codeID, "native", String.valueOf(code), message);
        if (listener != null) {
            listener.onError(code, message);
        }
    }

    @Override
    public void onNativeAdLoad(List<LGMediationAdNativeAd> ads) {
        // Success is tracked once per batch, however many ads it holds, and also when the list is
        // empty.
        AdEventTracker.trackLoadSuccess(codeID, "native");
        if (listener != null) {
            // When a listener is set, ads must be non-null. The new list keeps the original order,
            // and an empty batch gives the game an empty list.
            List<LGMediationAdNativeAd> wrapped = new ArrayList<>();
            for (LGMediationAdNativeAd ad : ads) {
                wrapped.add(new NativeAdWrapper(codeID, ad));
            }
            listener.onNativeAdLoad(wrapped);
        }
    }
}
