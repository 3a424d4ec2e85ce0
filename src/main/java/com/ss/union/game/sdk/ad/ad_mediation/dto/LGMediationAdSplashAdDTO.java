package com.ss.union.game.sdk.ad.ad_mediation.dto;

/**
 * Splash load config: besides the code id, the ad unit id the fallback network request uses.
 */
public class LGMediationAdSplashAdDTO extends LGMediationAdBaseConfigAdDTO {
    public String defaultAdRitId;
}
