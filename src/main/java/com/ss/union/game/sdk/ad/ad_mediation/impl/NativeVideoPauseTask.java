/*
 * Runnable that calls the game's onVideoPause through the adapter's callback when run.
 */
package com.ss.union.game.sdk.ad.ad_mediation.impl;

class NativeVideoPauseTask implements Runnable {
    final NativeVideoListenerAdapter listener;

    NativeVideoPauseTask(NativeVideoListenerAdapter listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.callback.onVideoPause();
    }
}
