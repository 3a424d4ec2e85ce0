/*
 * Runnable posted by dispatchClosed that calls onFullScreenAdClosedUIThread on the stored listener
 * when it executes.
 */
package com.ss.union.game.sdk.ad.bidding.adapter;

class FullScreenClosedTask implements Runnable {
    final FullScreenAd.FullScreenAdListener listener;

    FullScreenClosedTask(FullScreenAd.FullScreenAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onFullScreenAdClosedUIThread();
    }
}
