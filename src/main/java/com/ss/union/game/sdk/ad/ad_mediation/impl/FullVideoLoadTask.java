package com.ss.union.game.sdk.ad.ad_mediation.impl;

class FullVideoLoadTask implements Runnable {
    final FullVideoAdLoadListener ad;

    FullVideoLoadTask(FullVideoAdLoadListener ad) {
        this.ad = ad;
    }

    @Override
    public void run() {
        // Wraps the listener's ad and DTO in a new FullScreenVideoAdImpl on every delivery.
        this.ad.listener.onFullVideoAdLoad(new FullScreenVideoAdImpl(this.ad.ad, this.ad.dto));
    }
}
