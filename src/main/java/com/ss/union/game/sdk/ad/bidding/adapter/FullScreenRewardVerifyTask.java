/*
 * Runnable posted by dispatchRewardVerify. It keeps the listener and the RewardInfo object, and
 * passes that same object to onFullScreenAdRewardVerifyUIThread when it executes.
 */
package com.ss.union.game.sdk.ad.bidding.adapter;

class FullScreenRewardVerifyTask implements Runnable {
    final FullScreenAd.FullScreenAdListener listener;
    final FullScreenAd.RewardInfo rewardInfo;

    FullScreenRewardVerifyTask(FullScreenAd.FullScreenAdListener listener, FullScreenAd.RewardInfo rewardInfo) {
        this.listener = listener;
        this.rewardInfo = rewardInfo;
    }

    @Override
    public void run() {
        listener.onFullScreenAdRewardVerifyUIThread(rewardInfo);
    }
}
