package com.ss.union.game.sdk.ad.ad_mediation.impl;

class NativeVideoCompletedTask implements Runnable {
    final NativeVideoListenerAdapter nvl;

    NativeVideoCompletedTask(NativeVideoListenerAdapter nvl) {
        this.nvl = nvl;
    }

    @Override
    public void run() {
        // Posted to the main thread by NativeVideoListenerAdapter.onVideoCompleted.
        this.nvl.callback.onVideoCompleted();
    }
}
