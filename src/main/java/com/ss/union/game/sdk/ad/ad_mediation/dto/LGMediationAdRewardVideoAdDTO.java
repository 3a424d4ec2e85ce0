package com.ss.union.game.sdk.ad.ad_mediation.dto;

/**
 * Reward video load config: the reward granted and the video orientation (1 portrait, 2
 * landscape).
 */
public class LGMediationAdRewardVideoAdDTO extends LGMediationAdBaseConfigAdDTO {
    /**
     * Passed to GMAdSlotRewardVideo as name, amount, orientation, unchecked.
     */
    public String rewardName;
    public int rewardAmount;
    public int orientation;
}
