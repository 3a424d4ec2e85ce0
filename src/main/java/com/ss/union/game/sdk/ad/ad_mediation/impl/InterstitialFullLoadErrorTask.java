package com.ss.union.game.sdk.ad.ad_mediation.impl;

class InterstitialFullLoadErrorTask implements Runnable {
    final InterstitialFullAdLoadListener ad;
    final int code;
    final String message;

    InterstitialFullLoadErrorTask(InterstitialFullAdLoadListener ad, int code, String message) {
        this.ad = ad;
        this.code = code;
        this.message = message;
    }

    /**
     * Posted to the main thread by the load listener, which has already turned a null or empty
     * message into "".
     */
    @Override
    public void run() {
        this.ad.listener.onError(this.code, this.message);
    }
}
