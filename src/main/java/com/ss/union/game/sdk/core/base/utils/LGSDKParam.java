/*
 * Builds the map of common request parameters: platform name and version, two app ids, running and
 * server environment, and the cached uid when present. It then overlays whatever a reflective call
 * to param on a platform class returns.
 */
package com.ss.union.game.sdk.core.base.utils;

import android.text.TextUtils;

import com.ss.union.game.sdk.core.base.config.AppIdManager;
import com.ss.union.game.sdk.core.base.constant.LGUris;
import com.ss.union.game.sdk.core.base.uid.LGUidDataUtil;

import lib.common.base.core.support.toolkit.util.reflect.Reflector;

import java.util.HashMap;
import java.util.Map;

public class LGSDKParam {
    private static final String KEY_SDK_PLATFORM_KEY = "lg_sdk_real_platform";
    private static final String KEY_SDK_PLATFORM_VERSION_KEY = "lg_sdk_real_platform_version";
    private static final String KEY_SDK_PLATFORM_APPLOG_ID = "lg_sdk_platform_aid";
    private static final String KEY_SDK_PLATFORM_OHAYOO_ID = "lg_sdk_platform_vid";
    private static final String KEY_SDK_PLATFORM_RUNNING_ENV = "lg_sdk_platform_running_env";
    private static final String KEY_SDK_PLATFORM_SERVER_ENV = "lg_sdk_platform_server_env";

    public static final String KEY_SDK_PLATFORM_UID = "lg_sdk_platform_uid";

    /**
     * 通用参数(包括反射获取的平台参数)
     *
     * @return 数据
     */
    public static Map<String, String> commonParam() {
        Map<String, String> params = new HashMap<>();
        params.put(KEY_SDK_PLATFORM_KEY, sdkPlatform());
        params.put(KEY_SDK_PLATFORM_VERSION_KEY, sdkVersion());
        params.put(KEY_SDK_PLATFORM_APPLOG_ID, AppIdManager.apAppID());
        params.put(KEY_SDK_PLATFORM_OHAYOO_ID, AppIdManager.lgAppID());
        // Set to "VIRTUAL" when DanJuanUtils reports a virtual environment, and "DEVICE"
        // otherwise.
        params.put(KEY_SDK_PLATFORM_RUNNING_ENV, DanJuanUtils.isRunningDanJuanVirtual() ? "VIRTUAL" : "DEVICE");
        params.put(KEY_SDK_PLATFORM_SERVER_ENV, LGUris.getServerEnv());
        Long uid = LGUidDataUtil.getUidFromSp();
        // Without a cached uid the key is left out entirely rather than sent empty.
        if (uid != null) {
            params.put(KEY_SDK_PLATFORM_UID, uid + "");
        }

        try {
            // The reflective entries are copied last, so any key they share with the fields above
            // overwrites them. If the class or method is unavailable, the exception is swallowed
            // and the map is returned without extras.
            Map<String, String> dataParam = Reflector.forName("com.ss.union.game.sdk.common.platform.a").call("param").get();
            if (dataParam != null && dataParam.size() > 0) {
                for (Map.Entry<String, String> entry : dataParam.entrySet()) {
                    // Null entries are skipped; non-null entries are copied as they are, including
                    // their values.
                    if (entry != null) {
                        params.put(entry.getKey(), entry.getValue());
                    }
                }
            }
        } catch (Throwable e) {
        }
        return params;
    }

    /**
     * 反射获取平台标识
     *
     * @return 平台标识
     */
    private static String sdkPlatform() {
        try {
            // A thrown exception, a null result or an empty string all fall through to the
            // built-in platform name.
            String platform = Reflector.forName("com.ss.union.game.sdk.common.platform.a").call("platform").get();
            if (!TextUtils.isEmpty(platform)) {
                return platform;
            }
        } catch (Throwable e) {
        }
        return "Ohayoo_SDK";
    }

    /**
     * 反射获取平台版本
     *
     * @return 平台版本
     */
    private static String sdkVersion() {
        try {
            // This follows the same fallback rule as sdkPlatform: it uses the built-in version
            // string when the reflective value is missing or empty.
            String version = Reflector.forName("com.ss.union.game.sdk.common.platform.a").call("version").get();
            if (!TextUtils.isEmpty(version)) {
                return version;
            }
        } catch (Throwable e) {
        }
        return "3020";
    }
}
