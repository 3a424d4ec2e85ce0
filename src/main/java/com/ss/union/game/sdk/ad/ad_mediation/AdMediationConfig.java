package com.ss.union.game.sdk.ad.ad_mediation;

/**
 * The mediation platform's app id, set when the ad SDK is initialised.
 */
public class AdMediationConfig {
    /**
     * Null until LGAdInit.init runs. It is written there with no synchronisation.
     */
    public static String appId;
}
