/*
 * Runs on the main thread after the SDK reports the ad closed, and calls onFullVideoAdClosed on
 * the listener's callback, or only logs when the game set none.
 */
package com.ss.union.game.sdk.ad.ad_mediation.impl;

import com.ss.union.game.sdk.ad.ad_mediation.util.AdDebugLogger;

class FullVideoClosedRunnable implements Runnable {
    final FullVideoAdListener listener;

    FullVideoClosedRunnable(FullVideoAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (listener.callback != null) {
            listener.callback.onFullVideoAdClosed();
        } else {
            AdDebugLogger.log("FullScreenVideoAd InteractionCallback is null");
        }
    }
}
