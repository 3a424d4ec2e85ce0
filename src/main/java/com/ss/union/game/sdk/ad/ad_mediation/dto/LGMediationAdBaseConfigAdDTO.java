package com.ss.union.game.sdk.ad.ad_mediation.dto;

/**
 * What the game gives for every ad load: the ad unit (code) id of the mediation platform.
 */
public class LGMediationAdBaseConfigAdDTO {
    /**
     * The id is passed on as it is; nothing here checks it for null or empty.
     */
    public String codeID;
}
