package com.ss.union.game.sdk.core.realName.entity;

/**
 * The real-name award configured for the game, handed to the game with a successful verification.
 */
public class LGRealNameRewardInfo {
    /**
     * Plain fields; unset ones stay null or false.
     */
    public boolean awardEnable;
    public String awardName;
    public String awardIcon;
    public String awardBanner;
    public String awardNameForBanner;
    public String awardCustomInfo;
}
