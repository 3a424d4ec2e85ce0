/*
 * Runnable that RewardAdListener posts to the main thread to report a finished load via
 * onAdLoadedUIThread.
 */
package com.ss.union.game.sdk.ad.bidding.adapter;

class RewardAdLoadedTask implements Runnable {

    final RewardAd.RewardAdListener listener;

    RewardAdLoadedTask(RewardAd.RewardAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onAdLoadedUIThread();
    }
}
