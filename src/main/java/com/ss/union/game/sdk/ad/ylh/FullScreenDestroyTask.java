/*
 * Pool-thread task that destroys FullScreenAd's SDK ad and nulls the shared volatile field, so
 * readiness checks and later calls see no ad.
 */
package com.ss.union.game.sdk.ad.ylh;

class FullScreenDestroyTask implements Runnable {
    final FullScreenAd fullScreenAd;

    FullScreenDestroyTask(FullScreenAd fullScreenAd) {
        this.fullScreenAd = fullScreenAd;
    }

    @Override
    public void run() {
        if (fullScreenAd.interstitialAd != null) {
            fullScreenAd.interstitialAd.destroy();
            fullScreenAd.interstitialAd = null;
        }
    }
}
