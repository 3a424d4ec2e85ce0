/*
 * Supplies the behaviour-check rule JSON: the copy last downloaded and stored in SharedPreferences
 * is preferred, the bundled LGBDError.json asset is the fallback, and each read may start a
 * background download at most once per day. The download's result only lands in storage, so it is
 * seen on the next getRegularConfig call, not the current one.
 */
package com.ss.union.game.sdk.core.base.debug.behaviour_check.common;

import android.content.Context;
import android.text.TextUtils;

import com.ss.union.game.sdk.core.base.constant.LGUris;

import vendor.sdk.common.base.lib.core.net.NetClient;
import foundation.engine.android.sdk.core.lib.util.ContextHolder;
import support.common.lib.core.base.shared.util.FileUtils;
import support.common.lib.core.base.shared.util.SpUtils;
import support.common.lib.core.base.shared.util.TimeUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class RegularConfigManager {

    private static final String spName = "SP_NAME_BEHAVIOUR_CHECK";
    private static final String spKey = "SP_KEY_BEHAVIOUR_CHECK_REGULAR";
    private final static String lastFetchKey = "SP_KEY_LAST_FETCH_TIME";
    private static final String regularUrl = "https://api.game-sdk.example/client/tools/behavior/detectionRegularV2";

    static void saveRegularConfig(String json) {
        SpUtils.getInstance(spName).put(spKey, json);
    }

    /**
     * Any failure, such as a missing asset or malformed JSON, yields null, and with no stored copy
     * either, every BehaviourCheckError.create then returns null.
     */
    private static JSONObject loadLocalConfig() {
        try {
            Context context = ContextHolder.getContext();
            String json = FileUtils.readAsset(context, "LGBDError.json");
            return new JSONObject(json);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    private static void refreshIfDue() {
        // 先判断时间是否到了可以刷新的时候
        //　如果未到时间则不刷新
        long lastFetchTime = SpUtils.getInstance(spName).getLong(lastFetchKey);
        long now = System.currentTimeMillis();
        if (TimeUtils.isSameDay(lastFetchTime, now)) {
            return;
        }


        // The fetch time is stored before the request is sent, so a failed download is not retried
        // until the next day.
        SpUtils.getInstance(spName).put(lastFetchKey, now);
        NetClient.get(LGUris.rebase(regularUrl)).enqueue(new RegularConfigCallback());
    }

    private static JSONObject readCachedConfig() {
        String configJson = SpUtils.getInstance(spName).getString(spKey);
        if (TextUtils.isEmpty(configJson)) {
            return null;
        }
        JSONObject object = null;
        try {
            object = new JSONObject(configJson);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    public static JSONObject getRegularConfig() {
        JSONObject config = readCachedConfig();
        if (config == null) {
            config = loadLocalConfig();
        }

        refreshIfDue();
        return config;
    }

}
