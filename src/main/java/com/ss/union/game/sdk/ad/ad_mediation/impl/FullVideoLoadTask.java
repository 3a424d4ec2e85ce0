/*
 * Delivers a successful full-screen video load to the game listener, wrapping the loaded ad and
 * its dto in a new FullScreenVideoAdImpl when run.
 */
package com.ss.union.game.sdk.ad.ad_mediation.impl;

class FullVideoLoadTask implements Runnable {
    final FullVideoAdLoadListener loadListener;

    FullVideoLoadTask(FullVideoAdLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void run() {
        this.loadListener.listener.onFullVideoAdLoad(new FullScreenVideoAdImpl(this.loadListener.ad, this.loadListener.dto));
    }
}
