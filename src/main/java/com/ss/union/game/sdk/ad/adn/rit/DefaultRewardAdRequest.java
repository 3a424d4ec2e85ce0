package com.ss.union.game.sdk.ad.adn.rit;

public class DefaultRewardAdRequest extends AdLoadParams{
    public DefaultRewardAdRequest(String posId, float rewardAmount, String rewardName, boolean mute) {
        this.posId = posId;
        this.rewardAmount = rewardAmount;
        this.rewardName = rewardName == null ? "" : rewardName;
        // The flag is stored in mute, and the inherited landscape field stays false. A null
        // reward name becomes an empty string.
        this.mute = mute;
    }

    public String posId;
    public float rewardAmount;
    public String rewardName;
    public boolean mute;
    public boolean vertical;
}
