/*
 * Runs on the main thread after the SDK reports the video finished, and calls onVideoComplete on
 * the listener's callback, or only logs when that callback is null.
 */
package com.ss.union.game.sdk.ad.ad_mediation.impl;

import com.ss.union.game.sdk.ad.ad_mediation.util.AdDebugLogger;

class FullVideoCompleteRunnable implements Runnable {
    final FullVideoAdListener listener;

    FullVideoCompleteRunnable(FullVideoAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (listener.callback != null) {
            listener.callback.onVideoComplete();
        } else {
            AdDebugLogger.log("FullScreenVideoAd InteractionCallback is null");
        }
    }
}
