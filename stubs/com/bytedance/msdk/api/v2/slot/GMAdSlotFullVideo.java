// Stand-in for the mediation ad SDK's full-screen video slot (com.bytedance.msdk.api.v2.slot): the
// reward the platform grants and the screen orientation of the video.
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotFullVideo {
    private final String rewardName;
    private final int rewardAmount;
    private final int orientation;

    public GMAdSlotFullVideo(String rewardName, int rewardAmount, int orientation) {
        this.rewardName = rewardName;
        this.rewardAmount = rewardAmount;
        this.orientation = orientation;
    }

    public String getRewardName() {
        return rewardName;
    }

    public int getRewardAmount() {
        return rewardAmount;
    }

    public int getOrientation() {
        return orientation;
    }
}
