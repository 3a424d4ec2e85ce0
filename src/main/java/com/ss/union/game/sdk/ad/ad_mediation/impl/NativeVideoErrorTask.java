/*
 * Passes the SDK's AdError object itself, not a code and message pair, to the game's
 * VideoCallback.onVideoError when run.
 */
package com.ss.union.game.sdk.ad.ad_mediation.impl;

import com.bytedance.msdk.api.AdError;

class NativeVideoErrorTask implements Runnable {
    final NativeVideoListenerAdapter listener;
    final AdError error;

    NativeVideoErrorTask(NativeVideoListenerAdapter listener, AdError error) {
        this.listener = listener;
        this.error = error;
    }

    @Override
    public void run() {
        this.listener.callback.onVideoError(this.error);
    }
}
