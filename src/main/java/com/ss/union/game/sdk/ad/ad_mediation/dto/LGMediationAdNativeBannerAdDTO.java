package com.ss.union.game.sdk.ad.ad_mediation.dto;

/**
 * Banner load config: the size in dp of the banner to load.
 */
public class LGMediationAdNativeBannerAdDTO extends LGMediationAdBaseConfigAdDTO {
    /**
     * Width and height reach GMAdSlotBanner unchecked; 0 when unset.
     */
    public int width;
    public int height;
}
