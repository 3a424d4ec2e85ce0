/*
 * Runnable that RewardAdListener posts to the main thread to report a cached video via
 * onAdVideoCacheUIThread.
 */
package com.ss.union.game.sdk.ad.bidding.adapter;

class RewardVideoCacheTask implements Runnable {

    final RewardAd.RewardAdListener listener;

    RewardVideoCacheTask(RewardAd.RewardAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onAdVideoCacheUIThread();
    }
}
