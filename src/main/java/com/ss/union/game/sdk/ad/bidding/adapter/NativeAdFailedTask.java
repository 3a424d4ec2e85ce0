/*
 * Carries a native ad load-failure code and message to the main thread, where run passes both
 * unchanged to the listener's onAdLoadFailedUIThread.
 */
package com.ss.union.game.sdk.ad.bidding.adapter;

class NativeAdFailedTask implements Runnable {

    final NativeExpressAd.NativeExpressAdListener listener;
    final int errorCode;
    final String errorMessage;

    NativeAdFailedTask(NativeExpressAd.NativeExpressAdListener listener, int errorCode, String errorMessage) {
        this.listener = listener;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    @Override
    public void run() {
        listener.onAdLoadFailedUIThread(errorCode, errorMessage);
    }
}
