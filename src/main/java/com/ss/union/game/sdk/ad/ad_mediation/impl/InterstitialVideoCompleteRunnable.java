/*
 * Passes an interstitial video completion to onVideoComplete on its owner's callback, read when
 * the task runs; when that callback is null it only writes a debug log line.
 */
package com.ss.union.game.sdk.ad.ad_mediation.impl;

import com.ss.union.game.sdk.ad.ad_mediation.util.AdDebugLogger;

class InterstitialVideoCompleteRunnable implements Runnable {
    final InterstitialFullAdListener owner;

    InterstitialVideoCompleteRunnable(InterstitialFullAdListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.callback != null) {
            owner.callback.onVideoComplete();
        } else {
            AdDebugLogger.log("InterstitialFullAd InteractionCallback is null");
        }
    }
}
