// Stand-in for the mediation ad SDK's reward video slot (com.bytedance.msdk.api.v2.slot): the
// reward the platform grants and the screen orientation of the video.
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotRewardVideo {
    private final String rewardName;
    private final int rewardAmount;
    private final int orientation;

    public GMAdSlotRewardVideo(String rewardName, int rewardAmount, int orientation) {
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

    // Whether the video plays muted; the game's slot leaves the sound on unless it sets this.
    private boolean muted;

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public boolean isMuted() {
        return muted;
    }
}
