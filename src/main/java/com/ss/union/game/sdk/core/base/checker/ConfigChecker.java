package com.ss.union.game.sdk.core.base.checker;

import android.text.TextUtils;

import com.ss.union.game.sdk.core.base.config.AppIdManager;
import com.ss.union.game.sdk.core.base.config.ConfigManager;

import framework.engine.android.app.base.common.util.ToastHelper;
import foundation.engine.android.sdk.core.lib.util.log.LogUtils;

/**
 * Checks the config the game must give and reports each missing value as an error log, and as a
 * toast when asked.
 */
public class ConfigChecker {
    private static final String TAG = "ConfigChecker";

    /**
     * All three values are checked, so every missing one is reported, not only the first.
     * lg_app_id is read through AppIdManager, so a synced id counts as given. Before
     * AppIdManager.init runs, the id reads empty and is reported as missing.
     */
    public void start(boolean showToast) {
        check("lg_app_id", AppIdManager.lgAppID(), showToast);
        check("lg_app_name_v2", ConfigManager.AppConfig.appName(), showToast);
        check("lg_app_channel", ConfigManager.AppConfig.appChannel(), showToast);
    }

    private void check(String name, String value, boolean showToast) {
        // Null and empty both count as missing.
        if (!TextUtils.isEmpty(value)) {
            return;
        }
        String msg = "config " + name + " is missing";
        LogUtils.e(TAG, msg);
        if (showToast) {
            ToastHelper.getInstance().show(msg);
        }
    }
}
