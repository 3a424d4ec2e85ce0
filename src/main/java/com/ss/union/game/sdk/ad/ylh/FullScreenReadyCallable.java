/*
 * Readiness check run on a pool thread for FullScreenAd: returns false while the volatile
 * interstitialAd field is null, otherwise the SDK ad's isValid result, which the caller waits on
 * for at most 500 ms.
 */
package com.ss.union.game.sdk.ad.ylh;

import java.util.concurrent.Callable;

class FullScreenReadyCallable implements Callable<Boolean> {

    final FullScreenAd fullScreenAd;

    FullScreenReadyCallable(FullScreenAd fullScreenAd) {
        this.fullScreenAd = fullScreenAd;
    }

    public Boolean isValid() throws Exception {
        if (fullScreenAd.interstitialAd == null) {
            return false;
        } else {
            return fullScreenAd.interstitialAd.isValid();
        }
    }

    @Override
    public Boolean call() throws Exception {
        return isValid();
    }
}
