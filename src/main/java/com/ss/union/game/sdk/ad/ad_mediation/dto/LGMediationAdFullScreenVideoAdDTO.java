package com.ss.union.game.sdk.ad.ad_mediation.dto;

/**
 * Full-screen video load config: the reward named on the slot and the video orientation (1
 * portrait, 2 landscape).
 */
public class LGMediationAdFullScreenVideoAdDTO extends LGMediationAdBaseConfigAdDTO {
    /**
     * These three fields go straight into GMAdSlotFullVideo, in this order.
     */
    public String rewardName;
    public int rewardAmount;
    public int orientation;
}
