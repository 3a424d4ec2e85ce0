/*
 * Runnable that RewardAdListener posts to the main thread to report a completed video via
 * onVideoCompleteUIThread.
 */
package com.ss.union.game.sdk.ad.bidding.adapter;

class RewardVideoCompleteTask implements Runnable {

    final RewardAd.RewardAdListener listener;

    RewardVideoCompleteTask(RewardAd.RewardAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onVideoCompleteUIThread();
    }
}
