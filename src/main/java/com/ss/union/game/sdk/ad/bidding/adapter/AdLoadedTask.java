/*
 * Runnable posted by dispatchLoaded that calls the listener's onAdLoadedUIThread when it executes.
 */
package com.ss.union.game.sdk.ad.bidding.adapter;

class AdLoadedTask implements Runnable {
    final FullScreenAd.FullScreenAdListener listener;

    AdLoadedTask(FullScreenAd.FullScreenAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onAdLoadedUIThread();
    }
}
