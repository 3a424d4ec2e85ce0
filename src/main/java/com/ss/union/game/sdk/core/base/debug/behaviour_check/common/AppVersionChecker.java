/*
 * Decides at startup whether to run the behaviour checks: debug config runs them every time,
 * otherwise only when the app's version name differs from the one stored in SharedPreferences.
 * Running them means checking login callbacks and starting detection with an AppVersionCallback,
 * which stores the version afterwards.
 */
package com.ss.union.game.sdk.core.base.debug.behaviour_check.common;

import com.ss.union.game.sdk.core.base.config.ConfigManager;
import com.ss.union.game.sdk.core.base.debug.behaviour.LoginCallbackChecker;
import com.ss.union.game.sdk.core.base.detection.callback.DetectionManager;

import foundation.engine.android.sdk.core.lib.util.AppInfoUtils;
import support.common.lib.core.base.shared.util.SpUtils;

public class AppVersionChecker {
    private static final String spKey = "SP_KEY_BEHAVIOR_LATEST_APPVERSION";
    private static final String spName = "SP_NAME_BEHAVIOR_LATEST_APPVERSION";

    private static void registerHandler() {
        LoginCallbackChecker.checkLoginCallbacks();
        DetectionManager.start(new AppVersionCallback());

    }

    private static String getSavedVersion() {
        return SpUtils.getInstance(spName).getString(spKey);
    }

    static void saveVersion(String version) {
        SpUtils.getInstance(spName).put(spKey, version);
    }

    static String getCurrentVersion() {
        return AppInfoUtils.getVersionName();
    }

    public static void checkVersion() {
        if (ConfigManager.AppConfig.isDebug()) {
            // 测试环境下每次都要检测
            registerHandler();
        } else {
            // 只有版本号变化才触发检测
            String currentVersion = getCurrentVersion();
            String savedVersion = getSavedVersion();

            // No stored version, as on a first install, also counts as a change, so the checks
            // keep running until AppVersionCallback has saved a version.
            if (!currentVersion.equals(savedVersion)) {
                registerHandler();
            }
        }
    }


}
