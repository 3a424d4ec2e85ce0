package com.ss.union.game.sdk.ad.ad_mediation.impl;

class FullVideoLoadErrorTask implements Runnable {
    final FullVideoAdLoadListener ad;
    final int code;
    final String message;

    FullVideoLoadErrorTask(FullVideoAdLoadListener ad, int code, String message) {
        this.ad = ad;
        this.code = code;
        this.message = message;
    }

    @Override
    public void run() {
        // Posted by FullVideoAdLoadListener, which has already turned a null or empty message into
        // "".
        this.ad.listener.onError(this.code, this.message);
    }
}
