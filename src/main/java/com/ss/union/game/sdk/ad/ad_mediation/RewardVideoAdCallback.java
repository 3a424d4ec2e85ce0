/*
 * Relays a reward video load to the game's listener. Failure and success are tracked with the type
 * label reward, and each ad is handed out in a new RewardVideoAdWrapper.
 */
package com.ss.union.game.sdk.ad.ad_mediation;

import com.ss.union.game.sdk.ad.ad_mediation.event.AdEventTracker;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdRewardVideoAd;

/**
 * Tracks the load result and hands the game each loaded ad in its decorator (RewardVideoAdWrapper).
 * A game that gave no listener is skipped.
 */
class RewardVideoAdCallback implements LGMediationAdService.MediationRewardVideoAdListener {
    private final String codeID;
    private final LGMediationAdService.MediationRewardVideoAdListener listener;

    RewardVideoAdCallback(String codeID, LGMediationAdService.MediationRewardVideoAdListener listener) {
        this.codeID = codeID;
        this.listener = listener;
    }

    @Override
    public void onError(int code, String message) {
        // The numeric code is tracked as text, so 4001 becomes "4001", next to the message.
        AdEventTracker.trackLoadFail(codeID, "reward", String.valueOf(code), message);
        if (listener != null) {
            listener.onError(code, message);
        }
    }

    @Override
    public void onRewardVideoAdLoad(LGMediationAdRewardVideoAd ad) {
        AdEventTracker.trackLoadSuccess(codeID, "reward");
        if (listener != null) {
            listener.onRewardVideoAdLoad(new RewardVideoAdWrapper(codeID, ad));
        }
    }

    @Override
    public void onRewardVideoCached(LGMediationAdRewardVideoAd ad) {
        // Only the load is tracked. The cached call forwards a second wrapper around the same ad,
        // distinct from the one given at load.
        if (listener != null) {
            listener.onRewardVideoCached(new RewardVideoAdWrapper(codeID, ad));
        }
    }
}
