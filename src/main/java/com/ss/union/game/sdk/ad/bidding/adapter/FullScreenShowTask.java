/*
 * Runnable posted by dispatchShow that calls onFullScreenAdShowUIThread on the stored listener
 * when it executes.
 */
package com.ss.union.game.sdk.ad.bidding.adapter;

class FullScreenShowTask implements Runnable {
    final FullScreenAd.FullScreenAdListener listener;

    FullScreenShowTask(FullScreenAd.FullScreenAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onFullScreenAdShowUIThread();
    }
}
