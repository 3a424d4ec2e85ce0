/*
 * Main-thread Runnable that passes a splash load failure's code and normalised message to the
 * listener of the SplashAdLoadCallback that posted it.
 */
package com.ss.union.game.sdk.ad.ad_mediation.impl;

class SplashErrorNotifier implements Runnable {

    final SplashAdLoadCallback owner;
    final int code;
    final String message;

    SplashErrorNotifier(SplashAdLoadCallback splashAdLoadCallback, int code, String message) {

        this.owner = splashAdLoadCallback;
        this.code=code;
        this.message=message;
    }

    @Override
    public void run() {

        owner.listener.onError(code, message);
    }
}
