/*
 * Main-thread Runnable that tells the owning SplashAdLoadCallback's listener the splash load timed
 * out.
 */
package com.ss.union.game.sdk.ad.ad_mediation.impl;

class SplashTimeoutNotifier implements Runnable {

    final SplashAdLoadCallback owner;


    SplashTimeoutNotifier(SplashAdLoadCallback splashAdLoadCallback) {

        this.owner = splashAdLoadCallback;
    }

    @Override
    public void run() {
        owner.listener.onTimeout();
    }
}
