/*
 * Runs on the main thread after the SDK reports a skip, and calls onSkippedVideo on the listener's
 * callback, or only logs when that callback is null.
 */
package com.ss.union.game.sdk.ad.ad_mediation.impl;

import com.ss.union.game.sdk.ad.ad_mediation.util.AdDebugLogger;

class FullVideoSkipRunnable implements Runnable {
    final FullVideoAdListener listener;

    FullVideoSkipRunnable(FullVideoAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (listener.callback != null) {
            listener.callback.onSkippedVideo();
        } else {
            AdDebugLogger.log("FullScreenVideoAd InteractionCallback is null");
        }
    }
}
