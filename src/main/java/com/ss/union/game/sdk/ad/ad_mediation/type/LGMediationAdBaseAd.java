package com.ss.union.game.sdk.ad.ad_mediation.type;

/**
 * What every loaded mediation ad gives: the estimated eCPM of the ad.
 */
public interface LGMediationAdBaseAd {

    /**
     * BannerAd returns an empty string, not null, when it holds no ad.
     */
    String getPreEcpm();
}
