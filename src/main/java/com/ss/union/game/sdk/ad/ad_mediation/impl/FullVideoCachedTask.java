/*
 * Runnable that tells the game listener the video material is cached, passing a new
 * FullScreenVideoAdImpl over the load listener's ad and dto.
 */
package com.ss.union.game.sdk.ad.ad_mediation.impl;

class FullVideoCachedTask implements Runnable {
    final FullVideoAdLoadListener loadListener;

    FullVideoCachedTask(FullVideoAdLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void run() {
        this.loadListener.listener.onFullVideoCached(new FullScreenVideoAdImpl(this.loadListener.ad, this.loadListener.dto));
    }
}
