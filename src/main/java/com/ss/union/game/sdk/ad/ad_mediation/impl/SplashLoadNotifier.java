/*
 * Main-thread Runnable that wraps the loaded splash ad and its DTO in a new SplashAdImpl and
 * passes it to the owning callback's listener.
 */
package com.ss.union.game.sdk.ad.ad_mediation.impl;

class SplashLoadNotifier implements Runnable {

    final SplashAdLoadCallback owner;

    SplashLoadNotifier(SplashAdLoadCallback splashAdLoadCallback) {

        this.owner = splashAdLoadCallback;
    }

    @Override
    public void run() {

        owner.listener.onSplashAdLoad(new SplashAdImpl(owner.splashAd, owner.dto));
    }
}
