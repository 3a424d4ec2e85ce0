/*
 * Implements the mediation ad service as a lazily created singleton that turns game-side ad
 * requests into mediation SDK loads. Each load method asks AdSlotFactory for a slot built from the
 * caller's DTO. A null slot is reported as error -203 to the shared error convert service and to
 * the caller's listener, and nothing is loaded. Otherwise the method builds the SDK ad object for
 * the activity and the DTO's codeID, then starts the load with a callback object that receives
 * this service, the listener and, for most ad types, the ad and the DTO. The personalized-ads
 * calls write a status string through PersonalAdsConfig and then reapply the config read back from
 * it, while the location switch is held only in memory.
 */
package com.ss.union.game.sdk.ad.ad_mediation.impl;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Keep;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAd;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;
import com.bytedance.msdk.api.v2.slot.GMAdSlotFullVideo;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;
import com.ss.union.game.sdk.ad.ad_mediation.LGMediationAdService;
import com.ss.union.game.sdk.ad.ad_mediation.config.PersonalAdsConfig;
import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdFullScreenVideoAdDTO;
import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdInterstitialFullAdDTO;
import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdNativeAdDTO;
import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdNativeBannerAdDTO;
import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdRewardVideoAdDTO;
import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdSplashAdDTO;
import com.ss.union.game.sdk.ad.ad_mediation.util.AdDebugLogger;
import com.ss.union.game.sdk.ad.ad_mediation.util.AdSlotFactory;
import com.ss.union.game.sdk.core.base.debug.error_convert.entity.ErrorConvertEntity;
import com.ss.union.game.sdk.core.base.debug.error_convert.impl.ErrorConvertServiceImpl;

import java.util.Map;

public class LGMediationAdServiceImpl implements LGMediationAdService {
    static final String fullScreenTag = "union_full";
    static final String rewardTag = "union_reward";
    private static final String logTag = "LGUnifyAdManagerImpl";
    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * partly built instance.
     */
    private static volatile LGMediationAdServiceImpl instance;

    /**
     * Starts as true and changes only through setLocationPermissionSwitch; nothing here persists
     * it.
     */
    private boolean locationPermissionSwitch = true;

    private LGMediationAdServiceImpl() {
    }

    /**
     * The unsynchronized null check skips the lock once the instance exists. The second check
     * inside the lock stops two racing threads from each creating one.
     */
    public static LGMediationAdServiceImpl getInstance() {
        if (instance == null) {
            synchronized (LGMediationAdServiceImpl.class) {
                if (instance == null) {
                    instance = new LGMediationAdServiceImpl();
                }
            }
        }
        return instance;
    }

    @Override
    public void blockPersonalizedAds(boolean blocked) {
        // Stores "0" when blocked and "1" otherwise, which is the inverse of
        // configPersonalAdsSwitchIsOn, so blockPersonalizedAds(true) and
        // configPersonalAdsSwitchIsOn(false) save the same status.
        PersonalAdsConfig.savePersonalAdsStatus(blocked ? "0" : "1");
        // The config applied is the one read back after saving, so the applied setting follows the
        // status just stored.
        PersonalAdsConfig.applyPersonalizeConfig(PersonalAdsConfig.getPersonalizeConfig());
    }

    @Keep
    @Override
    public void configPersonalAdsSwitchIsOn(boolean adsSwitchOn) {
        PersonalAdsConfig.savePersonalAdsStatus(adsSwitchOn ? "1" : "0");
        PersonalAdsConfig.applyPersonalizeConfig(PersonalAdsConfig.getPersonalizeConfig());
    }

    @Override
    public boolean getLocationPermissionSwitch() {
        return locationPermissionSwitch;
    }

    @Override
    public String getSDKVersion() {
        return GMMediationAdSdk.getSdkVersion();
    }

    @Override
    public String getUserValueGroup() {
        // Returns the gm_usb entry only when it is a String; a null map, a missing key or a
        // non-String value all give "{}".
        Map extraInfo = GMMediationAdSdk.getGMSDKExtraInfo();
        AdDebugLogger.log("getUserValueGroup() extraInfo = " + extraInfo);
        if (extraInfo != null) {
            Object usbObject = extraInfo.get("gm_usb");
            if (usbObject != null && usbObject instanceof String) {
                return (String) usbObject;
            }
        }
        return "{}";
    }

    @Override
    public void loadBannerAd(Activity activity, LGMediationAdNativeBannerAdDTO adDTO, MediationBannerAdListener bannerAdListener) {
        AdDebugLogger.log("loadBannerAd() Start");
        GMAdSlotBanner adSlot = AdSlotFactory.createBannerSlot(adDTO);
        // Slot creation is the only parameter check. A null slot ends the call after error -203 is
        // reported to both the error convert service and bannerAdListener.
        if (adSlot == null) {
            AdDebugLogger.log("adSlot is null...");
            ErrorConvertServiceImpl.getErrorConvertService().handleError(new ErrorConvertEntity("03", -203, "参数错误"));
            bannerAdListener.onError(-203, "参数错误");
            return;
        }
        String codeID = adDTO.codeID;
        // The SDK ad is bound to this activity and the DTO's codeID, and the load callback gets
        // this service, the listener, that ad and the DTO.
        GMBannerAd gmBannerAd = new GMBannerAd(activity, codeID);
        gmBannerAd.loadAd(adSlot, new BannerAdLoadCallback(this, bannerAdListener, gmBannerAd, adDTO));
    }

    @Override
    public void loadFullScreenVideoAd(Activity activity, LGMediationAdFullScreenVideoAdDTO adDTO, MediationFullScreenVideoAdListener adListener) {
        AdDebugLogger.log("loadFullScreenVideoAd() Start");
        GMAdSlotFullVideo adSlot = AdSlotFactory.createFullVideoSlot(adDTO);
        // Same null-slot handling as the banner load: error -203 goes to the error service and
        // adListener, and no SDK ad is created.
        if (adSlot == null) {
            AdDebugLogger.log("adSlot is null...");
            ErrorConvertServiceImpl.getErrorConvertService().handleError(new ErrorConvertEntity("03", -203, "参数错误"));
            adListener.onError(-203, "参数错误");
            return;
        }
        String codeID = adDTO.codeID;
        GMFullVideoAd gmFullVideoAd = new GMFullVideoAd(activity, codeID);
        gmFullVideoAd.loadAd(adSlot, new FullVideoAdLoadListener(this, adListener, gmFullVideoAd, adDTO));
    }

    @Override
    public void loadInterstitialFullAd(Activity activity, LGMediationAdInterstitialFullAdDTO adDTO, MediationInterstitialFullAdListener adListener) {
        AdDebugLogger.log("loadInterstitialFullAd() Start");
        GMAdSlotInterstitialFull adSlot = AdSlotFactory.createInterstitialFullSlot(adDTO);
        // A null interstitial slot is reported as error -203 in the same way, before any SDK ad
        // object exists.
        if (adSlot == null) {
            AdDebugLogger.log("adSlot is null...");
            ErrorConvertServiceImpl.getErrorConvertService().handleError(new ErrorConvertEntity("03", -203, "参数错误"));
            adListener.onError(-203, "参数错误");
            return;
        }
        String codeID = adDTO.codeID;
        GMInterstitialFullAd gmInterstitialFullAd = new GMInterstitialFullAd(activity, codeID);
        gmInterstitialFullAd.loadAd(adSlot, new InterstitialFullAdLoadListener(this, adListener, gmInterstitialFullAd, adDTO));
    }

    @Override
    public void loadNativeAd(Activity activity, LGMediationAdNativeAdDTO nativeAdDTO, MediationNativeAdListener nativeAdListener) {
        AdDebugLogger.log("loadNativeAd() Start");
        GMAdSlotNative adSlot = AdSlotFactory.createNativeSlot(nativeAdDTO);
        if (adSlot == null) {
            AdDebugLogger.log("adSlot is null...");
            ErrorConvertServiceImpl.getErrorConvertService().handleError(new ErrorConvertEntity("03", -203, "参数错误"));
            nativeAdListener.onError(-203, "参数错误");
            return;
        }
        String codeID = nativeAdDTO.codeID;
        GMUnifiedNativeAd gmUnifiedNativeAd = new GMUnifiedNativeAd(activity, codeID);
        // Unlike the other loads, the native load callback gets the DTO and the listener but not
        // the SDK ad object.
        gmUnifiedNativeAd.loadAd(adSlot, new NativeAdLoadListener(this, nativeAdDTO, nativeAdListener));
    }

    @Override
    public void loadRewardAd(Activity activity, LGMediationAdRewardVideoAdDTO adDTO, @NonNull MediationRewardVideoAdListener adListener) {
        AdDebugLogger.log("loadRewardAd() Start");
        GMAdSlotRewardVideo adSlot = AdSlotFactory.createRewardVideoSlot(adDTO);
        if (adSlot == null) {
            AdDebugLogger.log("adSlot is null...");
            ErrorConvertServiceImpl.getErrorConvertService().handleError(new ErrorConvertEntity("03", -203, "参数错误"));
            adListener.onError(-203, "参数错误");
            return;
        }
        String codeID = adDTO.codeID;
        GMRewardAd gmRewardAd = new GMRewardAd(activity, codeID);
        // The reward ad is wrapped before loading, and the load callback receives the wrapper
        // rather than the raw SDK ad.
        RewardVideoAdWrapper rewardVideoAd = new RewardVideoAdWrapper(gmRewardAd, adDTO);
        gmRewardAd.loadAd(adSlot, new RewardAdLoadCallback(this, adListener, rewardVideoAd));
    }

    @Override
    public void loadSplashAd(Activity activity, LGMediationAdSplashAdDTO adDTO, MediationSplashAdListener adListener) {
        AdDebugLogger.log("loadSplashAd() Start");
        GMAdSlotSplash adSlot = AdSlotFactory.createSplashSlot(adDTO);
        if (adSlot == null) {
            AdDebugLogger.log("adSlot is null...");
            ErrorConvertServiceImpl.getErrorConvertService().handleError(new ErrorConvertEntity("03", -203, "参数错误"));
            adListener.onError(-203, "参数错误");
            return;
        }
        String codeID = adDTO.codeID;
        GMSplashAd gmSplashAd = new GMSplashAd(activity, codeID);
        // The splash load also takes a SplashRequestInfo built from this service and the DTO,
        // passed alongside the load callback.
        gmSplashAd.loadAd(adSlot, new SplashRequestInfo(this, adDTO), new SplashAdLoadCallback(this, adListener, gmSplashAd, adDTO));
    }

    @Override
    public String personalizedAdsStatus() {

        return PersonalAdsConfig.getPersonalAdsStatus();
    }

    @Override
    public void setLocationPermissionSwitch(boolean locationPermissionSwitch) {
        this.locationPermissionSwitch = locationPermissionSwitch;
    }
}
