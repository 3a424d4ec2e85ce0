/*
 * Runnable that forwards a full-screen video show event to the FullVideoAdListener's callback,
 * read when the task runs; with no callback set it only logs.
 */
package com.ss.union.game.sdk.ad.ad_mediation.impl;

import com.ss.union.game.sdk.ad.ad_mediation.util.AdDebugLogger;

class FullVideoShowCallbackTask implements Runnable {
    final FullVideoAdListener listener;

    FullVideoShowCallbackTask(FullVideoAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (listener.callback != null) {
            listener.callback.onFullVideoAdShow();
        } else {
            AdDebugLogger.log("FullScreenVideoAd InteractionCallback is null");
        }
    }
}
