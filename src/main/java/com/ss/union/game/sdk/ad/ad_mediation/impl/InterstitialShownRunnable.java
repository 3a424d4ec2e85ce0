/*
 * Tells the owner's callback that the interstitial was shown, through onInterstitialFullShow, read
 * when the task runs; when that callback is null it only writes a log line.
 */
package com.ss.union.game.sdk.ad.ad_mediation.impl;

import com.ss.union.game.sdk.ad.ad_mediation.util.AdDebugLogger;

class InterstitialShownRunnable implements Runnable {
    final InterstitialFullAdListener owner;

    InterstitialShownRunnable(InterstitialFullAdListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.callback != null) {
            owner.callback.onInterstitialFullShow();
        } else {
            AdDebugLogger.log("InterstitialFullAd InteractionCallback is null");
        }
    }
}
