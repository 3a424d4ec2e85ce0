/*
 * Runnable that RewardAdListener posts to the main thread to deliver a click to
 * onRewardClickUIThread.
 */
package com.ss.union.game.sdk.ad.bidding.adapter;

class RewardClickTask implements Runnable {

    final RewardAd.RewardAdListener listener;

    RewardClickTask(RewardAd.RewardAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onRewardClickUIThread();
    }
}
