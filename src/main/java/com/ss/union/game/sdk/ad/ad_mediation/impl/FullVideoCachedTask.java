package com.ss.union.game.sdk.ad.ad_mediation.impl;

class FullVideoCachedTask implements Runnable {
    final FullVideoAdLoadListener ad;

    FullVideoCachedTask(FullVideoAdLoadListener ad) {
        this.ad = ad;
    }

    @Override
    public void run() {
        // Builds a wrapper distinct from the one given on load.
        this.ad.listener.onFullVideoCached(new FullScreenVideoAdImpl(this.ad.ad, this.ad.dto));
    }
}
