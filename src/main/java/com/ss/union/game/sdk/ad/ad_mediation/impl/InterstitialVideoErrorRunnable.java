/*
 * Passes an interstitial video error to onVideoError on its owner's callback, read when the task
 * runs; when that callback is null it only writes a log line.
 */
package com.ss.union.game.sdk.ad.ad_mediation.impl;

import com.ss.union.game.sdk.ad.ad_mediation.util.AdDebugLogger;

class InterstitialVideoErrorRunnable implements Runnable {
    final InterstitialFullAdListener owner;

    InterstitialVideoErrorRunnable(InterstitialFullAdListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.callback != null) {
            owner.callback.onVideoError();
        } else {
            AdDebugLogger.log("InterstitialFullAd InteractionCallback is null");
        }
    }
}
