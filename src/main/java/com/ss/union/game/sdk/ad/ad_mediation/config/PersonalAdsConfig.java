package com.ss.union.game.sdk.ad.ad_mediation.config;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;

import support.common.lib.core.base.shared.util.SpUtils;

/**
 * The player's personalised-ads choice: "0" blocked, "1" allowed (the default). It is kept in the
 * app's preferences, so it outlives a restart, and applied to the mediation SDK.
 */
public class PersonalAdsConfig {
    private static final String SP_NAME = "lg_ad_personal_ads";
    private static final String KEY_STATUS = "personal_ads_status";

    /**
     * Saving only writes the preference. The mediation SDK is not told until
     * applyPersonalizeConfig is called.
     */
    public static void savePersonalAdsStatus(String status) {
        SpUtils.getInstance(SP_NAME).put(KEY_STATUS, status);
    }

    public static String getPersonalAdsStatus() {
        return SpUtils.getInstance(SP_NAME).getString(KEY_STATUS, "1");
    }

    /**
     * Whether the mediation SDK may serve personalised ads.
     */
    public static boolean getPersonalizeConfig() {
        // Only "0" blocks. Any other stored value, or none, allows personalised ads.
        return !"0".equals(getPersonalAdsStatus());
    }

    public static void applyPersonalizeConfig(boolean personalized) {
        GMMediationAdSdk.setPersonalizedAd(personalized);
    }
}
