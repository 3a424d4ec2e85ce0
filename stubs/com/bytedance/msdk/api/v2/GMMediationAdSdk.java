// Stand-in for the mediation ad SDK's entry point (com.bytedance.msdk.api.v2.GMMediationAdSdk).
// initialize keeps the config and then, as the real SDK does once its remote setting config has
// arrived, marks the config loaded on the main thread and runs the callbacks registered while it
// was loading. It also keeps the did and the personalised-ads choice it is given, and the extra
// info the platform would send (the user value group under "gm_usb"), which putExtraInfo sets.
package com.bytedance.msdk.api.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class GMMediationAdSdk {
    private static final String SDK_VERSION = "0.0.0-stand-in";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final List<GMSettingConfigCallback> configCallbacks = new ArrayList<>();
    private static final Map<String, Object> extraInfo = new HashMap<>();
    private static volatile boolean configLoaded;
    private static volatile GMAdConfig config;
    private static volatile String did;
    private static volatile boolean personalizedAd = true;

    private GMMediationAdSdk() {
    }

    public static void initialize(Context context, GMAdConfig adConfig) {
        config = adConfig;
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                List<GMSettingConfigCallback> callbacks;
                synchronized (configCallbacks) {
                    configLoaded = true;
                    callbacks = new ArrayList<>(configCallbacks);
                    configCallbacks.clear();
                }
                for (GMSettingConfigCallback callback : callbacks) {
                    callback.configLoad();
                }
            }
        });
    }

    public static boolean configLoadSuccess() {
        return configLoaded;
    }

    public static void registerConfigCallback(final GMSettingConfigCallback callback) {
        synchronized (configCallbacks) {
            if (!configLoaded) {
                configCallbacks.add(callback);
                return;
            }
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.configLoad();
            }
        });
    }

    public static String getSdkVersion() {
        return SDK_VERSION;
    }

    /**
     * Null until the SDK is initialised.
     */
    public static Map<String, Object> getGMSDKExtraInfo() {
        if (config == null) {
            return null;
        }
        synchronized (extraInfo) {
            return new HashMap<>(extraInfo);
        }
    }

    public static void putExtraInfo(String key, Object value) {
        synchronized (extraInfo) {
            extraInfo.put(key, value);
        }
    }

    public static void setDid(String deviceId) {
        did = deviceId;
    }

    public static String getDid() {
        return did;
    }

    public static void setPersonalizedAd(boolean personalized) {
        personalizedAd = personalized;
    }

    public static boolean isPersonalizedAd() {
        return personalizedAd;
    }
}
