/*
 * Runnable that passes the code and message of the captured AdError to the FullVideoAdListener's
 * show-fail callback when it runs, or only logs if that callback is null at that moment.
 */
package com.ss.union.game.sdk.ad.ad_mediation.impl;

import com.bytedance.msdk.api.AdError;
import com.ss.union.game.sdk.ad.ad_mediation.util.AdDebugLogger;

class FullVideoShowFailTask implements Runnable {
    final FullVideoAdListener listener;
    final AdError error;

    FullVideoShowFailTask(FullVideoAdListener listener, AdError adError) {
        this.listener = listener;
        error = adError;
    }

    @Override
    public void run() {
        if (listener.callback != null) {
            listener.callback.onFullVideoAdShowFail(error.code, error.message);
        } else {
            AdDebugLogger.log("FullScreenVideoAd InteractionCallback is null");
        }
    }
}
