/*
 * Runnable posted by dispatchClick that calls onFullScreenAdClickUIThread on the stored listener
 * when it executes.
 */
package com.ss.union.game.sdk.ad.bidding.adapter;

class FullScreenClickTask implements Runnable {
    final FullScreenAd.FullScreenAdListener listener;

    FullScreenClickTask(FullScreenAd.FullScreenAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onFullScreenAdClickUIThread();
    }
}
