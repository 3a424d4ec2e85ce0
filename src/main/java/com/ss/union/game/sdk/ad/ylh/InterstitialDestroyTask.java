/*
 * Pool-thread task that destroys YlhInterstitialAd's SDK ad, if any, and nulls the shared volatile
 * field so later readiness and price checks see no ad.
 */
package com.ss.union.game.sdk.ad.ylh;

class InterstitialDestroyTask implements Runnable {
    final YlhInterstitialAd interstitialAd;

    InterstitialDestroyTask(YlhInterstitialAd interstitialAd) {
        this.interstitialAd = interstitialAd;
    }

    @Override
    public void run() {
        if (interstitialAd.interstitialAd != null) {
            interstitialAd.interstitialAd.destroy();
            interstitialAd.interstitialAd = null;
        }
    }
}
