/*
 * Runnable that calls the game's onVideoResume through the adapter's callback when run.
 */
package com.ss.union.game.sdk.ad.ad_mediation.impl;

class NativeVideoResumeTask implements Runnable {
    final NativeVideoListenerAdapter listener;

    NativeVideoResumeTask(NativeVideoListenerAdapter listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.callback.onVideoResume();
    }
}
