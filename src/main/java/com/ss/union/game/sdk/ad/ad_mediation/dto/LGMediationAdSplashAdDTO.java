package com.ss.union.game.sdk.ad.ad_mediation.dto;

/**
 * Splash load config: besides the code id, the ad unit id the fallback network request uses and
 * how long in ms the load may take (0: the mediation SDK's default).
 */
public class LGMediationAdSplashAdDTO extends LGMediationAdBaseConfigAdDTO {
    public String defaultAdRitId;
    /**
     * AdSlotFactory passes only this timeout to GMAdSlotSplash, not defaultAdRitId.
     */
    public int timeout;
}
