// Stand-in for the mediation ad SDK's reward result (com.bytedance.msdk.api.reward.RewardItem).
package com.bytedance.msdk.api.reward;

import java.util.Map;

public interface RewardItem {
    boolean rewardVerify();

    float getAmount();

    String getRewardName();

    Map<String, Object> getCustomData();
}
