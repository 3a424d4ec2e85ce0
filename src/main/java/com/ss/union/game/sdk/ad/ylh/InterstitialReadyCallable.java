/*
 * Pool-thread readiness check for YlhInterstitialAd that reports false while no SDK ad exists and
 * otherwise returns the ad's isValid result; the caller gives it at most 500 ms before treating
 * the ad as not ready.
 */
package com.ss.union.game.sdk.ad.ylh;

import java.util.concurrent.Callable;

class InterstitialReadyCallable implements Callable<Boolean> {

    final YlhInterstitialAd interstitialAd;

    InterstitialReadyCallable(YlhInterstitialAd interstitialAd) {
        this.interstitialAd = interstitialAd;
    }

    public Boolean isValid() throws Exception {
        if (interstitialAd.interstitialAd == null) {
            return false;
        } else {
            return interstitialAd.interstitialAd.isValid();
        }
    }

    @Override
    public Boolean call() throws Exception {
        return isValid();
    }
}
