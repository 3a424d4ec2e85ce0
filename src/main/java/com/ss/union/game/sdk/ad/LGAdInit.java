package com.ss.union.game.sdk.ad;

import com.bytedance.msdk.api.v2.GMAdConfig;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.ss.union.game.sdk.ad.ad_mediation.AdMediationConfig;
import com.ss.union.game.sdk.ad.ad_mediation.config.PersonalAdsConfig;
import com.ss.union.game.sdk.ad.ad_mediation.util.AdDebugLogger;

import foundation.engine.android.sdk.core.lib.util.ContextHolder;

/**
 * Starts the mediation ad SDK; the core reaches it by reflection from its ad init task.
 */
public class LGAdInit {

    public static void init(String adAppId, String appName, String did, boolean isDebug) {
        AdDebugLogger.log("init adAppId = " + adAppId + " appName = " + appName + " did = " + did);
        // Set before the SDK starts, so the app id is recorded even if initialize throws.
        AdMediationConfig.appId = adAppId;
        GMAdConfig config = new GMAdConfig.Builder()
                .setAppId(adAppId)
                .setAppName(appName)
                .setDebug(isDebug)
                .build();
        GMMediationAdSdk.initialize(ContextHolder.getContext(), config);
        // The player's stored personalised-ads choice applies from the start.
        PersonalAdsConfig.applyPersonalizeConfig(PersonalAdsConfig.getPersonalizeConfig());
        // The device id goes to the SDK only after initialize; syncDidToAd is public, so a later
        // id can be pushed the same way.
        syncDidToAd(did);
    }

    /**
     * Passes did through unchanged, including null.
     */
    public static void syncDidToAd(String did) {
        GMMediationAdSdk.setDid(did);
    }
}
