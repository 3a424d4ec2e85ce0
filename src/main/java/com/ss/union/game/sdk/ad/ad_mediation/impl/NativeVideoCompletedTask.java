/*
 * Runnable that calls the game's onVideoCompleted through the adapter's callback; it carries no
 * data of its own.
 */
package com.ss.union.game.sdk.ad.ad_mediation.impl;

class NativeVideoCompletedTask implements Runnable {
    final NativeVideoListenerAdapter listener;

    NativeVideoCompletedTask(NativeVideoListenerAdapter listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.callback.onVideoCompleted();
    }
}
