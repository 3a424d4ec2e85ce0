package com.ss.union.game.sdk.ad.ad_mediation.impl;

class NativeVideoStartTask implements Runnable {
    final NativeVideoListenerAdapter nvl;

    NativeVideoStartTask(NativeVideoListenerAdapter nvl) {
        this.nvl = nvl;
    }

    @Override
    public void run() {
        // Forwards the start event from a task posted to the main thread by
        // NativeVideoListenerAdapter.
        this.nvl.callback.onVideoStart();
    }
}
