package com.ss.union.game.sdk.ad.ad_mediation.impl;

class NativeVideoPauseTask implements Runnable {
    final NativeVideoListenerAdapter nvl;

    NativeVideoPauseTask(NativeVideoListenerAdapter nvl) {
        this.nvl = nvl;
    }

    @Override
    public void run() {
        // Posted to the main thread by NativeVideoListenerAdapter.onVideoPause.
        this.nvl.callback.onVideoPause();
    }
}
