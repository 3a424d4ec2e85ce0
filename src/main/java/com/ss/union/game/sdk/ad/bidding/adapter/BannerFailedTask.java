/*
 * Carries a load-failure code and message from the notifying thread to the main thread, where run
 * passes both unchanged to onAdLoadFailedUIThread.
 */
package com.ss.union.game.sdk.ad.bidding.adapter;

class BannerFailedTask implements Runnable {

    final BannerAd.BannerAdListener listener;
    final int errorCode;
    final String errorMessage;

    BannerFailedTask(BannerAd.BannerAdListener listener, int errorCode, String errorMessage) {
        this.listener = listener;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    @Override
    public void run() {
        listener.onAdLoadFailedUIThread(errorCode, errorMessage);
    }
}
