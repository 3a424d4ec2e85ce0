package com.ss.union.game.sdk.ad.adn.rit;

public class FullScreenLoadParams extends AdLoadParams {
    public String posId;
    public float rewardAmount;
    public FullScreenLoadParams(String posId, float rewardAmount, String rewardName) {
        this.posId = posId;
        this.rewardAmount = rewardAmount;
        // A null reward name is stored as an empty string, so rewardName is non-null right after
        // construction.
        this.rewardName = rewardName == null ? "" : rewardName;
    }

    public String rewardName;
}
