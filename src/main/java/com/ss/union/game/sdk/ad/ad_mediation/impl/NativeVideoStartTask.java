/*
 * Runnable that calls the game's onVideoStart through the adapter's callback when run.
 */
package com.ss.union.game.sdk.ad.ad_mediation.impl;

class NativeVideoStartTask implements Runnable {
    final NativeVideoListenerAdapter listener;

    NativeVideoStartTask(NativeVideoListenerAdapter listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.callback.onVideoStart();
    }
}
