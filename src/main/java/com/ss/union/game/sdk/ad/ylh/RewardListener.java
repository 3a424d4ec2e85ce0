/*
 * Turns the SDK's reward callback for a full-screen ad into a verified RewardInfo for
 * FullScreenAd. The reward name and amount come from the load params given at construction, while
 * the SDK's map is passed as extra; verified is always set to true.
 */
package com.ss.union.game.sdk.ad.ylh;

import com.qq.e.comm.listeners.ADRewardListener;
import com.ss.union.game.sdk.ad.adn.rit.FullScreenLoadParams;

import java.util.Map;

class RewardListener implements ADRewardListener {

    final FullScreenAd fullScreenAd;

    final FullScreenLoadParams rewardConfig;

    RewardListener(FullScreenAd fullScreenAd, FullScreenLoadParams rewardConfig) {
        this.fullScreenAd = fullScreenAd;
        this.rewardConfig = rewardConfig;
    }

    @Override
    public void onReward(Map<String, Object> map) {
        fullScreenAd.log("onReward");
        FullScreenAd.RewardInfo rewardInfo = new FullScreenAd.RewardInfo();
        rewardInfo.verified = true;
        rewardInfo.rewardName = rewardConfig.rewardName;
        rewardInfo.amount = rewardConfig.rewardAmount;
        rewardInfo.extra = map;
        fullScreenAd.notifyRewardVerify(rewardInfo);
    }
}
