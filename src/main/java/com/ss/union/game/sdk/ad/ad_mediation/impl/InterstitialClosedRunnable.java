/*
 * Delivers an interstitial close to onInterstitialFullClosed on its owner's callback, read when
 * the task runs; when that callback is null it only writes a debug log line.
 */
package com.ss.union.game.sdk.ad.ad_mediation.impl;

import com.ss.union.game.sdk.ad.ad_mediation.util.AdDebugLogger;

class InterstitialClosedRunnable implements Runnable {
    final InterstitialFullAdListener owner;

    InterstitialClosedRunnable(InterstitialFullAdListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.callback != null) {
            owner.callback.onInterstitialFullClosed();
        } else {
            AdDebugLogger.log("InterstitialFullAd InteractionCallback is null");
        }
    }
}
