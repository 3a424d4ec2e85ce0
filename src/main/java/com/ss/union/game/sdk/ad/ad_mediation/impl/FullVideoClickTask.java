/*
 * Runnable that forwards a full-screen video click to the callback held by a FullVideoAdListener,
 * reading that callback when the task runs and only logging if it is null.
 */
package com.ss.union.game.sdk.ad.ad_mediation.impl;

import com.ss.union.game.sdk.ad.ad_mediation.util.AdDebugLogger;

class FullVideoClickTask implements Runnable {
    final FullVideoAdListener listener;

    FullVideoClickTask(FullVideoAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (listener.callback != null) {
            listener.callback.onFullVideoAdClick();
        } else {
            AdDebugLogger.log("FullScreenVideoAd InteractionCallback is null");
        }
    }
}
