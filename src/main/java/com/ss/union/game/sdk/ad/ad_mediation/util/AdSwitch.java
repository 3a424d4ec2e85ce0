package com.ss.union.game.sdk.ad.ad_mediation.util;

import com.ss.union.game.sdk.core.base.config.ConfigManager;

/**
 * The skip-ads switch: on when the game turns the mediation ad function off
 * (lg_ad_function_switch false). Loads then answer at once with an empty ad, which reports
 * ready and whose show plays the finished sequence without the mediation SDK.
 */
public class AdSwitch {

    public static boolean isEnabled() {
        // Inverted: the skip switch is on when the ad function config is off.
        return !ConfigManager.AppConfig.isOpenAdFunction();
    }
}
