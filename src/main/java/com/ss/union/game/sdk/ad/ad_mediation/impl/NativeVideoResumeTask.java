package com.ss.union.game.sdk.ad.ad_mediation.impl;

class NativeVideoResumeTask implements Runnable {
    final NativeVideoListenerAdapter nvl;

    NativeVideoResumeTask(NativeVideoListenerAdapter nvl) {
        this.nvl = nvl;
    }

    @Override
    public void run() {
        // Posted to the main thread by NativeVideoListenerAdapter.onVideoResume.
        this.nvl.callback.onVideoResume();
    }
}
