/*
 * Holds the raw List posted by NativeExpressAdListener and hands that same list to
 * onAdLoadedUIThread when run on the main thread.
 */
package com.ss.union.game.sdk.ad.bidding.adapter;

import java.util.List;

class NativeAdLoadedTask implements Runnable {

    final NativeExpressAd.NativeExpressAdListener listener;
    final List adList;

    NativeAdLoadedTask(NativeExpressAd.NativeExpressAdListener listener, List adList) {
        this.listener = listener;
        this.adList = adList;
    }

    @Override
    public void run() {
        listener.onAdLoadedUIThread(adList);
    }
}
