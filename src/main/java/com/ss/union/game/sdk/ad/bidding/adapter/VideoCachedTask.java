/*
 * Runnable posted by dispatchVideoCached, from markLoaded, that calls onAdVideoCacheUIThread when
 * it executes.
 */
package com.ss.union.game.sdk.ad.bidding.adapter;

class VideoCachedTask implements Runnable {
    final FullScreenAd.FullScreenAdListener listener;

    VideoCachedTask(FullScreenAd.FullScreenAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onAdVideoCacheUIThread();
    }
}
