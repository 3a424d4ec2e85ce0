// Stand-in for the mediation ad SDK's reward video load callback
// (com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback).
package com.bytedance.msdk.api.v2.ad.reward;

import com.bytedance.msdk.api.AdError;

public interface GMRewardedAdLoadCallback {
    void onRewardVideoAdLoad();

    void onRewardVideoCached();

    void onRewardVideoLoadFail(AdError adError);
}
