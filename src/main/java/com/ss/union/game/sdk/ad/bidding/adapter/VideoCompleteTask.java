/*
 * Runnable posted by dispatchVideoComplete that calls onFullVideoCompleteUIThread on the stored
 * listener when it executes.
 */
package com.ss.union.game.sdk.ad.bidding.adapter;

class VideoCompleteTask implements Runnable {
    final FullScreenAd.FullScreenAdListener listener;

    VideoCompleteTask(FullScreenAd.FullScreenAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onFullVideoCompleteUIThread();
    }
}
