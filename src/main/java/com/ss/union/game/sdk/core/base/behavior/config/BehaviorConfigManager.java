/*
 * Owns the in-memory behavior config and its refresh schedule. loadConfig builds currentConfig
 * from the cached JSON, or from defaults, and then starts a network fetch. The fetch runs only
 * when the stored next-fetch time has passed and no request is in flight. BehaviorConfigCallback
 * then clears the flag, stores the new JSON and schedules the next fetch. loadConfig must set
 * currentConfig before isBehaviorEnabled or saveNextFetchTime run, because both dereference it.
 */
package com.ss.union.game.sdk.core.base.behavior.config;

import android.text.TextUtils;

import com.ss.union.game.sdk.core.base.config.ConfigManager;
import com.ss.union.game.sdk.core.base.constant.LGUris;

import vendor.sdk.common.base.lib.core.net.NetClient;
import vendor.sdk.common.base.lib.core.net.http.core.request.NetRequest;
import foundation.engine.android.sdk.core.lib.util.ActivityTracker;
import foundation.engine.android.sdk.core.lib.util.AppInfoUtils;
import support.common.lib.core.base.shared.util.SpUtils;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class BehaviorConfigManager {
    private static final String SP_NAME = "SP_NAME_BEHAVIOR_CONFIG";
    private static final String SP_KEY = "SP_KEY_BEHAVIOR_CONFIG";
    private static final String SP_KEY_NEXT_FETCH_TIME = "SP_KEY_BEHAVIOR_CONFIG_NEXT_ENABLE_FETCH_TIME";
    private static final String CONFIG_URL = "https://api.behavior-service.example/client/tools/behavior/config";
    /**
     * Guards against parallel requests; it is set here and cleared only by BehaviorConfigCallback.
     */
    static boolean isFetching;
    public static BehaviorConfig currentConfig;

    /**
     * Debug builds always report behavior as disabled.
     */
    public static boolean isBehaviorEnabled() {
        if (ConfigManager.AppConfig.isDebug()) {
            return false;
        }
        return BehaviorConfigManager.currentConfig.isModuleHit();
    }

    /**
     * True once the current time reaches the stored next-fetch timestamp.
     */
    public static boolean isFetchDue() {
        return System.currentTimeMillis() - getNextFetchTime() >= 0L;
    }

    public static BehaviorConfig loadConfig() {
        currentConfig = loadCachedConfig();
        // 如果没有缓存，创建默认的配置
        if (currentConfig == null) {
            currentConfig = createDefaultConfig();
        }
        // This call returns the cached or default config, while any fresh response is only cached
        // for a later load.
        fetchConfigFromNetwork();
        return currentConfig;
    }

    public static void registerListener() {
        ActivityTracker.register(new ActivityLifecycleListener());
    }

    /**
     * Removing the cached JSON makes the next loadConfig fall back to defaults until a fetch
     * succeeds; the next-fetch time is left as it is.
     */
    public static void markConfigStale() {
        SpUtils.getInstance(SP_NAME).remove(SP_KEY, true);
    }

    private static BehaviorConfig loadCachedConfig() {
        String sValue = SpUtils.getInstance(SP_NAME).getString(SP_KEY);
        if (TextUtils.isEmpty(sValue)) {
            return null;
        }
        try {
            JSONObject jResponse = new JSONObject(sValue);
            return new BehaviorConfig(jResponse);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Example: a success at 10:00 with resetTime 3600 sets the next fetch to 23:59:59 today plus
     * one hour, which is 00:59:59 tomorrow. The resetTime used is the one of the config in memory,
     * not of the response just received.
     */
    static void saveNextFetchTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), 23, 59, 59);
        long time = calendar.getTime().getTime() + BehaviorConfigManager.currentConfig.resetTime * 1000;
        SpUtils.getInstance(SP_NAME).put(SP_KEY_NEXT_FETCH_TIME, time);
    }

    private static long getNextFetchTime() {
        return SpUtils.getInstance(SP_NAME).getLong(SP_KEY_NEXT_FETCH_TIME);
    }

    /**
     * Called from loadConfig and on every foreground; the due check and the in-flight flag stop
     * these calls from sending a request before the scheduled time or while one is pending.
     */
    static void fetchConfigFromNetwork() {
        if (!isFetchDue()) {
            return;
        }
        if (isFetching) {
            return;
        }
        isFetching = true;
        NetRequest request = NetClient.createRequest(LGUris.rebase(CONFIG_URL));
        request.addParam("devicePlatform", "android");
        request.addParam("package", ConfigManager.PackageConfig.getPackageName());
        request.addParam("appName", ConfigManager.AppConfig.appName());
        request.addParam("sdkVersion", "3.0.2.0");
        request.addParam("appVersion", AppInfoUtils.getVersionName());
        request.execute(new BehaviorConfigCallback());
    }

    /**
     * An empty JSON makes every field take its default, so the module and ad-grow switches are
     * off.
     */
    private static BehaviorConfig createDefaultConfig() {
        JSONObject jResponse = new JSONObject();
        return new BehaviorConfig(jResponse);
    }
}
