/*
 * Passes an interstitial skip to onSkippedVideo on its owner's callback, read when the task runs;
 * when that callback is null it only writes a log line.
 */
package com.ss.union.game.sdk.ad.ad_mediation.impl;

import com.ss.union.game.sdk.ad.ad_mediation.util.AdDebugLogger;

class InterstitialSkipRunnable implements Runnable {
    final InterstitialFullAdListener owner;

    InterstitialSkipRunnable(InterstitialFullAdListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.callback != null) {
            owner.callback.onSkippedVideo();
        } else {
            AdDebugLogger.log("InterstitialFullAd InteractionCallback is null");
        }
    }
}
