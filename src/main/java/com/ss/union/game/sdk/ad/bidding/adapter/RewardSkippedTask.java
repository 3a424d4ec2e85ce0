/*
 * Runnable that RewardAdListener posts to the main thread to report a skipped video via
 * onSkippedVideoUIThread.
 */
package com.ss.union.game.sdk.ad.bidding.adapter;

class RewardSkippedTask implements Runnable {

    final RewardAd.RewardAdListener listener;

    RewardSkippedTask(RewardAd.RewardAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onSkippedVideoUIThread();
    }
}
