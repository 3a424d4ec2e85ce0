/*
 * Runnable that RewardAdListener posts to the main thread to report a video error via
 * onVideoErrorUIThread.
 */
package com.ss.union.game.sdk.ad.bidding.adapter;

class RewardVideoErrorTask implements Runnable {

    final RewardAd.RewardAdListener listener;

    RewardVideoErrorTask(RewardAd.RewardAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onVideoErrorUIThread();
    }
}
