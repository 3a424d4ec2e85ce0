package com.ss.union.game.sdk.ad.ad_mediation.dto;

/**
 * Native express load config: how many ads to load and their size in dp.
 */
public class LGMediationAdNativeAdDTO extends LGMediationAdBaseConfigAdDTO {
    /**
     * Defaults to one ad; the count reaches GMAdSlotNative unchecked.
     */
    public int adCount = 1;
    public int width;
    public int height;
}
