/*
 * Relays each banner SDK event to the matching BannerAd notification after logging it; it holds no
 * state beyond the owning ad.
 */
package com.ss.union.game.sdk.ad.ylh;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.comm.util.AdError;
import com.ss.union.game.sdk.ad.adn.error.AdErrorType;

/**
 * Maps banner SDK callbacks to the base class notify calls.
 */
class BannerAdListener implements UnifiedBannerADListener {

    final BannerAd bannerAd;

    BannerAdListener(BannerAd bannerAd) {
        this.bannerAd = bannerAd;
    }

    @Override
    public void onADClicked() {
        bannerAd.log("onADClicked");
        bannerAd.notifyClick();
    }

    @Override
    public void onADClosed() {
        bannerAd.log("onADClosed");
        bannerAd.notifyClosed();
    }

    @Override
    public void onADExposure() {
        bannerAd.log("onADExposure");
        bannerAd.notifyShow();
    }

    @Override
    public void onADLeftApplication() {
        bannerAd.log("onADLeftApplication");
        bannerAd.notifyLeftApplication();
    }

    @Override
    public void onADReceive() {
        bannerAd.log("onADReceive");
        // Load success goes through notifyAdLoaded, while both failure paths below go through
        // dispatchLoadFailed.
        bannerAd.notifyAdLoaded();
    }

    @Override
    public void onNoAD(AdError error) {
        bannerAd.log("onNoAD");
        // A null error still reports a failure, using LOAD_ERROR's code and its message with "no
        // ad" appended.
        if (error != null) {
            bannerAd.dispatchLoadFailed(error.getErrorCode(), error.getErrorMsg());
        } else {
            bannerAd.dispatchLoadFailed(AdErrorType.LOAD_ERROR.code, AdErrorType.LOAD_ERROR.message + "no ad");
        }
    }
}
