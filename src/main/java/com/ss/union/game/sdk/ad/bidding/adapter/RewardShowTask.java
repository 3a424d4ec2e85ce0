/*
 * Runnable that RewardAdListener posts to the main thread to report a shown ad via
 * onRewardedAdShowUIThread.
 */
package com.ss.union.game.sdk.ad.bidding.adapter;

class RewardShowTask implements Runnable {

    final RewardAd.RewardAdListener listener;

    RewardShowTask(RewardAd.RewardAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onRewardedAdShowUIThread();
    }
}
