/*
 * Declares the service a game uses for mediation ads: personalised-ads and location-permission
 * switches, version and group queries, and one load method per ad type. The load methods return
 * nothing, and each result comes back through that type's listener. Every listener has
 * onError(code, message) plus one or more success calls. The skip-ads tasks call the load method
 * before the cached method, with the same ad.
 */
package com.ss.union.game.sdk.ad.ad_mediation;

import android.app.Activity;

import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdFullScreenVideoAdDTO;
import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdInterstitialFullAdDTO;
import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdNativeAdDTO;
import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdNativeBannerAdDTO;
import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdRewardVideoAdDTO;
import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdSplashAdDTO;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdBannerAd;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdFullScreenVideoAd;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdInterstitialFullAd;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdNativeAd;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdRewardVideoAd;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdSplashAd;

import java.util.List;

/**
 * The mediation ad service a game gets from LGAdManager.getMediationAdService(): loads each ad
 * type and hands the loaded ad to the listener, plus the personalised-ads and location switches.
 */
public interface LGMediationAdService {

    void blockPersonalizedAds(boolean block);

    void configPersonalAdsSwitchIsOn(boolean isOpen);

    /**
     * These two methods read and write one flag for whether location permission may be used.
     */
    boolean getLocationPermissionSwitch();

    void setLocationPermissionSwitch(boolean canUse);

    /**
     * Both return plain strings, and this interface fixes no format for either.
     */
    String getSDKVersion();

    String getUserValueGroup();

    /**
     * "0" when personalised ads are blocked, "1" when allowed.
     */
    String personalizedAdsStatus();

    /**
     * Nothing is returned. The outcome arrives through listener, as either onError or
     * onBannerAdLoad.
     */
    void loadBannerAd(Activity activity, LGMediationAdNativeBannerAdDTO configDTO, MediationBannerAdListener listener);

    /**
     * Success has two callbacks, one when the ad loads and one when it is cached.
     */
    void loadFullScreenVideoAd(Activity activity, LGMediationAdFullScreenVideoAdDTO configDTO, MediationFullScreenVideoAdListener listener);

    void loadInterstitialFullAd(Activity activity, LGMediationAdInterstitialFullAdDTO configDTO, MediationInterstitialFullAdListener listener);

    /**
     * The only load whose success hands back a list, so one request can yield several native ads.
     */
    void loadNativeAd(Activity activity, LGMediationAdNativeAdDTO configDTO, MediationNativeAdListener listener);

    void loadRewardAd(Activity activity, LGMediationAdRewardVideoAdDTO configDTO, MediationRewardVideoAdListener listener);

    /**
     * The splash listener has a third outcome, onTimeout, which carries neither a code nor an ad.
     */
    void loadSplashAd(Activity activity, LGMediationAdSplashAdDTO configDTO, MediationSplashAdListener listener);

    interface MediationBannerAdListener {
        void onError(int code, String message);

        void onBannerAdLoad(LGMediationAdBannerAd bannerAd);
    }

    interface MediationFullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullVideoAdLoad(LGMediationAdFullScreenVideoAd fullScreenVideoAd);

        void onFullVideoCached(LGMediationAdFullScreenVideoAd fullScreenVideoAd);
    }

    interface MediationInterstitialFullAdListener {
        void onError(int code, String message);

        void onInterstitialFullAdLoad(LGMediationAdInterstitialFullAd interstitialFullAd);

        void onInterstitialFullCached(LGMediationAdInterstitialFullAd interstitialFullAd);
    }

    interface MediationNativeAdListener {
        void onError(int code, String message);

        void onNativeAdLoad(List<LGMediationAdNativeAd> nativeAds);
    }

    /**
     * This listener has the same load-then-cached shape as the full-screen and interstitial
     * listeners. RewardSkipAdsTask sends both calls for one ad.
     */
    interface MediationRewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(LGMediationAdRewardVideoAd rewardVideoAd);

        void onRewardVideoCached(LGMediationAdRewardVideoAd rewardVideoAd);
    }

    interface MediationSplashAdListener {
        void onError(int code, String message);

        void onSplashAdLoad(LGMediationAdSplashAd splashAd);

        void onTimeout();
    }
}
