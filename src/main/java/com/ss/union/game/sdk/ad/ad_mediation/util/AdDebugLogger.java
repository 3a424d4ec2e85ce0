package com.ss.union.game.sdk.ad.ad_mediation.util;

import foundation.engine.android.sdk.core.lib.util.log.LogUtils;

/**
 * Debug log of the mediation ad layer, under the tag the service proxy logs with.
 */
public class AdDebugLogger {
    private static final String TAG = "Ad_Mediation 广告";

    /**
     * Every message uses one tag, so filtering on it shows them all.
     */
    public static void log(String msg) {
        LogUtils.log(TAG, msg);
    }
}
