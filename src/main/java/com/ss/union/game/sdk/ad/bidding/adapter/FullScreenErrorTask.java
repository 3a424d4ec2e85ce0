/*
 * Runnable posted by dispatchError that calls onFullScreenAdErrorUIThread on the stored listener
 * when it executes.
 */
package com.ss.union.game.sdk.ad.bidding.adapter;

class FullScreenErrorTask implements Runnable {
    final FullScreenAd.FullScreenAdListener listener;

    FullScreenErrorTask(FullScreenAd.FullScreenAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onFullScreenAdErrorUIThread();
    }
}
