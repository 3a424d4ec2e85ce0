/*
 * Runnable that RewardAdListener posts to the main thread to report a close via
 * onRewardedAdClosedUIThread.
 */
package com.ss.union.game.sdk.ad.bidding.adapter;

class RewardClosedTask implements Runnable {

    final RewardAd.RewardAdListener listener;

    RewardClosedTask(RewardAd.RewardAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onRewardedAdClosedUIThread();
    }
}
