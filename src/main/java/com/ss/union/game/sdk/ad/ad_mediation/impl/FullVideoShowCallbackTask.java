package com.ss.union.game.sdk.ad.ad_mediation.impl;

import com.ss.union.game.sdk.ad.ad_mediation.util.AdDebugLogger;

/**
 * Posts the full-video show event to the listener's callback; when no callback is set it only
 * logs.
 */
class FullVideoShowCallbackTask implements Runnable {
    final FullVideoAdListener fullVideoAd;

    FullVideoShowCallbackTask(FullVideoAdListener fullVideoAdListener) {
        fullVideoAd = fullVideoAdListener;
    }

    @Override
    public void run() {
        if (fullVideoAd.callback != null) {
            fullVideoAd.callback.onFullVideoAdShow();
        } else {
            AdDebugLogger.log("FullScreenVideoAd InteractionCallback is null");
        }
    }
}
