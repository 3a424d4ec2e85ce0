package com.ss.union.game.sdk.ad;

import com.ss.union.game.sdk.ad.ad_mediation.LGMediationAdService;
import com.ss.union.game.sdk.ad.ad_mediation.MediationAdServiceProxy;

/**
 * The game's entry to the mediation ads.
 */
public class LGAdManager {

    /**
     * The game gets the proxy, so loads reach the implementation only through it.
     */
    public static LGMediationAdService getMediationAdService() {
        return MediationAdServiceProxy.getInstance();
    }
}
