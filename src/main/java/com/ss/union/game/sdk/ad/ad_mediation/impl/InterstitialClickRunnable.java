/*
 * Delivers an interstitial click to onInterstitialFullClick on its owner's callback, read when the
 * task runs; when that callback is null it only writes a log line.
 */
package com.ss.union.game.sdk.ad.ad_mediation.impl;

import com.ss.union.game.sdk.ad.ad_mediation.util.AdDebugLogger;

class InterstitialClickRunnable implements Runnable {
    final InterstitialFullAdListener owner;

    InterstitialClickRunnable(InterstitialFullAdListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.callback != null) {
            owner.callback.onInterstitialFullClick();
        } else {
            AdDebugLogger.log("InterstitialFullAd InteractionCallback is null");
        }
    }
}
