package com.ss.union.game.sdk.core.base.config;

import android.text.TextUtils;

import foundation.engine.android.sdk.core.lib.util.ResourceHelper;
import support.common.lib.core.base.shared.util.SpUtils;

/**
 * The ids the app is registered under, read from its string resources. lg_app_id is the id the
 * game was given; the server may answer a newer one (syncAppId), which is kept and used from then
 * on.
 */
public class AppIdManager {
    private static final String SP_NAME = "lg_app_id_sp";
    private static final String KEY_SYNCED_APP_ID = "synced_app_id";

    /**
     * Every id reads as empty until init runs.
     */
    private static String secretAppId = "";
    private static String lgAppID = "";
    private static String apAppID = "";
    private static String adAppID = "";
    private static String sdkDemoAid = "";
    private static String dyAppKey = "";
    private static String ttAppKey = "";
    private static String appLogScheme = "";

    /**
     * Call this before reading any id. A synced id stored on an earlier run wins over the
     * resource, while secretAppId always keeps the resource value. Missing resources fall back to
     * empty.
     */
    public static void init() {
        secretAppId = ResourceHelper.getString("lg_app_id", "");
        String synced = SpUtils.getInstance(SP_NAME).getString(KEY_SYNCED_APP_ID, "");
        lgAppID = TextUtils.isEmpty(synced) ? secretAppId : synced;
        apAppID = ResourceHelper.getString("lg_applog_app_id", "");
        adAppID = ResourceHelper.getString("lg_ad_app_id", "");
        sdkDemoAid = ResourceHelper.getString("lg_sdk_demo_aid", "");
        dyAppKey = ResourceHelper.getString("lg_dy_app_key", "");
        ttAppKey = ResourceHelper.getString("lg_tt_app_key", "");
        appLogScheme = ResourceHelper.getString("lg_applog_scheme", "");
    }

    /**
     * An empty id from the server changes nothing.
     */
    public static void syncAppId(String appId) {
        if (TextUtils.isEmpty(appId)) {
            return;
        }
        // The id is kept in memory and in shared preferences, so init on the next start uses it
        // too. secretAppId stays unchanged.
        lgAppID = appId;
        SpUtils.getInstance(SP_NAME).putString(KEY_SYNCED_APP_ID, appId);
    }

    /**
     * The id from resources; syncAppId never changes it.
     */
    public static String secretAppId() {
        return secretAppId;
    }

    public static String lgAppID() {
        return lgAppID;
    }

    public static String apAppID() {
        return apAppID;
    }

    public static String adAppID() {
        return adAppID;
    }

    public static String sdkDemoAid() {
        return sdkDemoAid;
    }

    public static String dyAppKey() {
        return dyAppKey;
    }

    public static String ttAppKey() {
        return ttAppKey;
    }

    public static String appLogScheme() {
        return appLogScheme;
    }
}
