/*
 * Carries a rewarded ad load-failure code and message to the main thread, where run passes both
 * unchanged to onAdLoadFailedUIThread.
 */
package com.ss.union.game.sdk.ad.bidding.adapter;

class RewardAdFailedTask implements Runnable {

    final RewardAd.RewardAdListener listener;
    final int errorCode;
    final String errorMessage;

    RewardAdFailedTask(RewardAd.RewardAdListener listener, int errorCode, String errorMessage) {
        this.listener = listener;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    @Override
    public void run() {
        listener.onAdLoadFailedUIThread(errorCode, errorMessage);
    }
}
