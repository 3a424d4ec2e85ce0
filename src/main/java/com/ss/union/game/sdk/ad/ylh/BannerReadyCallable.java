/*
 * Pool-thread readiness check for BannerAd: false when no view exists, otherwise the view's own
 * isValid result, which BannerAd waits on for at most 500 ms.
 */
package com.ss.union.game.sdk.ad.ylh;

import java.util.concurrent.Callable;

class BannerReadyCallable implements Callable<Boolean> {

    final BannerAd bannerAd;

    BannerReadyCallable(BannerAd bannerAd) {
        this.bannerAd = bannerAd;
    }

    public Boolean isValid() throws Exception {
        if (bannerAd.bannerView == null) {
            return false;
        } else {
            return bannerAd.bannerView.isValid();
        }
    }

    @Override
    public Boolean call() throws Exception {
        return isValid();
    }
}
