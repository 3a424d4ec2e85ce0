package com.ss.union.game.sdk.ad.ad_mediation.impl;

import com.bytedance.msdk.api.AdError;

class NativeVideoErrorTask implements Runnable {
    final NativeVideoListenerAdapter nvl;
    final AdError error;

    NativeVideoErrorTask(NativeVideoListenerAdapter nvl, AdError error) {
        this.nvl = nvl;
        this.error = error;
    }

    @Override
    public void run() {
        // The AdError is passed through exactly as the adapter received it.
        this.nvl.callback.onVideoError(this.error);
    }
}
