/*
 * Carries an interstitial load failure's code and message to the game listener's onError when run;
 * the load listener has already replaced a null message with "".
 */
package com.ss.union.game.sdk.ad.ad_mediation.impl;

class InterstitialFullLoadErrorTask implements Runnable {
    final InterstitialFullAdLoadListener loadListener;
    final int code;
    final String message;

    InterstitialFullLoadErrorTask(InterstitialFullAdLoadListener loadListener, int code, String message) {
        this.loadListener = loadListener;
        this.code = code;
        this.message = message;
    }

    @Override
    public void run() {
        this.loadListener.listener.onError(this.code, this.message);
    }
}
