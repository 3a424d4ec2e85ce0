/*
 * Runnable built by FullScreenAdListener.dispatchLoadFailed. When run through runOnUIThread, it
 * delivers the stored error code and message to onAdLoadFailedUIThread.
 */
package com.ss.union.game.sdk.ad.bidding.adapter;

class AdLoadFailedTask implements Runnable {
    final FullScreenAd.FullScreenAdListener listener;
    final int errorCode;
    final String errorMessage;

    AdLoadFailedTask(FullScreenAd.FullScreenAdListener listener, int errorCode, String errorMessage) {
        this.listener = listener;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    @Override
    public void run() {
        listener.onAdLoadFailedUIThread(errorCode, errorMessage);
    }
}
