/*
 * Runnable posted by dispatchSkipped that calls onFullScreenAdSkippedUIThread on the stored
 * listener when it executes.
 */
package com.ss.union.game.sdk.ad.bidding.adapter;

class FullScreenSkippedTask implements Runnable {
    final FullScreenAd.FullScreenAdListener listener;

    FullScreenSkippedTask(FullScreenAd.FullScreenAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onFullScreenAdSkippedUIThread();
    }
}
