/*
 * Runnable that hands a stored error code and message to an InterstitialAd listener's
 * onAdLoadFailedUIThread. It does for interstitial listeners what AdLoadFailedTask does for
 * full-screen ones.
 */
package com.ss.union.game.sdk.ad.bidding.adapter;

class LoadFailedTask implements Runnable {
    final InterstitialAd.InterstitialAdListener listener;
    final int errorCode;
    final String errorMessage;

    LoadFailedTask(InterstitialAd.InterstitialAdListener listener, int errorCode, String errorMessage) {
        this.listener = listener;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    @Override
    public void run() {
        listener.onAdLoadFailedUIThread(errorCode, errorMessage);
    }
}
