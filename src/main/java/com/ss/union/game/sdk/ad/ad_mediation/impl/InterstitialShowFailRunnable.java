/*
 * Forwards the stored AdError's code and message to onInterstitialFullShowFail on the owner's
 * callback, read when the task runs; when that callback is null it only logs. The stored error
 * must be non-null.
 */
package com.ss.union.game.sdk.ad.ad_mediation.impl;

import com.bytedance.msdk.api.AdError;
import com.ss.union.game.sdk.ad.ad_mediation.util.AdDebugLogger;

class InterstitialShowFailRunnable implements Runnable {
    final InterstitialFullAdListener owner;
    final AdError error;

    InterstitialShowFailRunnable(InterstitialFullAdListener owner, AdError error) {
        this.owner = owner;
        this.error = error;
    }

    @Override
    public void run() {
        if (owner.callback != null) {
            owner.callback.onInterstitialFullShowFail(error.code, error.message);
        } else {
            AdDebugLogger.log("InterstitialFullAd InteractionCallback is null");
        }
    }
}
