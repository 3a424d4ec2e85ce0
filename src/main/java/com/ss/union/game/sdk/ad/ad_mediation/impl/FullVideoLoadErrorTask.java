/*
 * Carries a load failure's code and message to the game listener's onError when run;
 * FullVideoAdLoadListener has already turned a null message into "".
 */
package com.ss.union.game.sdk.ad.ad_mediation.impl;

class FullVideoLoadErrorTask implements Runnable {
    final FullVideoAdLoadListener loadListener;
    final int code;
    final String message;

    FullVideoLoadErrorTask(FullVideoAdLoadListener loadListener, int code, String message) {
        this.loadListener = loadListener;
        this.code = code;
        this.message = message;
    }

    @Override
    public void run() {
        this.loadListener.listener.onError(this.code, this.message);
    }
}
