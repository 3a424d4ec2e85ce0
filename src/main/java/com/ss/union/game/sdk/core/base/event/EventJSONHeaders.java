/*
 * Builds and keeps one shared JSON object of common event headers: package and OS info, device
 * traits and identifiers, time zone, network access, carrier, SDK and app settings, and later-set
 * user and id values. init fills it in a fixed order: package info first, whose failure aborts
 * init, then device info only once the core SDK reports a successful init, then app info. Setters
 * such as updateDid, updateIid and updateUserInfo write straight into the same object at any time,
 * and getJSONObject hands out that live object. Success means bd_did, install_id and device_brand
 * are all non-empty.
 */
package com.ss.union.game.sdk.core.base.event;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.ss.union.game.sdk.core.LGSDKCore;
import com.ss.union.game.sdk.core.base.config.AppIdManager;
import com.ss.union.game.sdk.core.base.config.ConfigManager;
import com.ss.union.game.sdk.core.base.constant.LGUris;

import foundation.engine.android.sdk.core.lib.util.ContextHolder;
import sdk.foundation.android.app.base.common.util.ClipboardUtils;
import shared.union.game.sdk.lib.common.utils.DeviceIdUtils;
import foundation.extension.android.app.base.lib.util.HashUtils;
import shared.union.game.sdk.lib.common.utils.MiuiUtils;
import support.common.lib.core.base.shared.util.SpUtils;
import shared.union.game.sdk.lib.common.utils.StringUtils;

import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class EventJSONHeaders {
    private static final String OS = "os";
    private static final String OS_VERSION = "os_version";
    private static final String OS_API = "os_api";
    private static final String DEVICE_MODEL = "device_model";
    private static final String RESOLUTION = "resolution";
    private static final String DISPLAY_DENSITY = "display_density";
    private static final String DENSITY_DPI = "density_dpi";
    private static final String LANGUAGE = "language";
    private static final String MC = "mc";
    private static final String CARRIER = "carrier";
    private static final String OPEN_ID = "open_id";
    private static final String IS_ADULT = "is_adult";
    private static final String ACCOUNT_TYPE = "account_type";
    private static final String DEVICE_BRAND = "device_brand";
    private static final String UDID = "udid";
    private static final String OPENUDID = "openudid";
    private static final String CLIENTUDID = "clientudid";
    private static final String OAID = "oaid";
    private static final String LOCAL_APP_ID = "local_app_id";
    private static final String SDK_VERSION = "sdk_version";
    private static final String SDK_VERSION_NAME = "sdk_version_name";
    private static final String SDK_TYPE = "sdk_type";
    private static final String CHANNEL = "channel";
    private static final String PACKAGE = "package";
    private static final String DISPLAY_NAME = "display_name";
    private static final String APP_VERSION = "app_version";
    private static final String VERSION_CODE = "version_code";
    private static final String ACCESS = "access";
    private static final String TIMEZONE = "timezone";
    private static final String BUILD_SERIAL = "build_serial";
    private static final String ROM = "rom";
    private static final String SIG_HASH = "sig_hash";
    private static final String ENVIRONMENT = "environment";
    private static final String AD_SDK_VERSION = "ad_sdk_version";
    private static final String DY_VERSION = "dy_version";
    private static final String TT_VERSION = "tt_version";
    private static final String APPLOG_VERSION = "applog_version";
    private static final String ONLINE_APPID = "online_appid";

    private static final String BD_DID = "bd_did";
    private static final String INSTALL_ID = "install_id";

    @Deprecated
    private static final String AID = "aid";

    /**
     * Eagerly created single instance, returned by getInstance and used by setUnityParam.
     */
    private static EventJSONHeaders INSTANCE = new EventJSONHeaders();
    /**
     * The one header object that all methods here read and write; getJSONObject returns it
     * directly, so later updates show up through references already handed out.
     */
    private volatile JSONObject headers = new JSONObject();
    /**
     * Result of the latest completed init; it stays false until init runs and is not recomputed by
     * the update methods.
     */
    private volatile boolean initSuccess = false;

    /**
     * bd_did and install_id are not written anywhere in init, so they must already be set, e.g. by
     * updateDid and updateIid; device_brand is written by putDeviceInfo, which init runs only
     * after the core SDK reports success.
     */
    private boolean isSuccessInit() {
        return !TextUtils.isEmpty(headers.optString(EventJSONHeaders.BD_DID))
                && !TextUtils.isEmpty(headers.optString(EventJSONHeaders.INSTALL_ID))
                && !TextUtils.isEmpty(headers.optString(EventJSONHeaders.DEVICE_BRAND));
    }

    /**
     * Buckets densityDpi by lower bound: below 160 is ldpi, 160-239 mdpi, 240-319 hdpi, 320-479
     * xhdpi, 480-639 xxhdpi, 640 and up xxxhdpi; e.g. 420 falls in xhdpi.
     */
    private String getDensityName(Context context) {
        int density = context.getResources().getDisplayMetrics().densityDpi;
        if (density < 160) {
            return "ldpi";
        } else if (density < 240) {
            return "mdpi";
        } else if (density < 320) {
            return "hdpi";
        } else if (density < 480) {
            return "xhdpi";
        } else if (density < 640) {
            return "xxhdpi";
        } else {
            return "xxxhdpi";
        }
    }

    /**
     * Hashes the first signing certificate with HashUtils.encode and stores it under sig_hash; a
     * missing package info, empty signature array, null first signature or null hash leaves the
     * key unset, and any exception is logged rather than thrown.
     */
    private void putSignatureHash(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_SIGNATURES);
            if (info == null) {
                return;
            }
            if (info.signatures == null || info.signatures.length < 1) {
                return;
            }
            Signature signature = info.signatures[0];
            if (signature == null) {
                return;
            }
            String hash = HashUtils.encode(signature.toByteArray());
            if (hash != null) {
                headers.put(SIG_HASH, hash);
            }
        } catch (Exception e) {
            EventLogger.error("failed to get package signature: ", e);
        }
    }

    /**
     * Writes fixed SDK build values, the app id, channel and environment in one try block, so a
     * JSONException skips the remaining puts and is only logged.
     */
    private void putAppInfo() {
        Context appContext = ContextHolder.getContext();
        try {
            headers.put(LOCAL_APP_ID, AppIdManager.lgAppID());
            headers.put(SDK_TYPE, "lg_sdk");
            headers.put(CHANNEL, ConfigManager.AppConfig.appChannel());
            headers.put(SDK_VERSION, 3020);
            headers.put(SDK_VERSION_NAME, "3.0.2.0");
            headers.put(ENVIRONMENT, LGUris.isReleaseEnv() ? "production" : "sandbox");
            headers.put(AD_SDK_VERSION, "4.6.1.8");
            headers.put(DY_VERSION, "0.0.1.3");
            headers.put(APPLOG_VERSION, "6.8.0-rc.2");
        } catch (JSONException e) {
            EventLogger.info("initAppInfo fail:", e);
        }
        // The signature hash is added only when ClipboardUtils.isValid returns false for the app
        // context.
        if (!ClipboardUtils.isValid(appContext)) {
            putSignatureHash(appContext);
        }
    }

    public static EventJSONHeaders getInstance() {
        return INSTANCE;
    }

    /**
     * Writes any key and string value into the shared headers, overwriting an existing key of the
     * same name.
     */
    public static void setUnityParam(String key, String value) {
        getInstance().update(key, value);
    }

    public JSONObject getJSONObject() {
        return headers;
    }

    /**
     * Prefers the openudid already stored in the headers; if none is there it asks UdidProvider on
     * each call without storing the result.
     */
    public String getOpenUDID(Context context) {
        String openUDID = headers.optString(OPENUDID);
        if (!TextUtils.isEmpty(openUDID)) {
            return openUDID;
        }
        return UdidProvider.getOpenUdid(context);
    }

    public boolean init() {
        Context context = ContextHolder.getContext();
        // Package info is required: if it fails, init returns false before device or app info is
        // written and leaves initSuccess unchanged.
        if (!putPackageInfo(headers, context)) {
            EventLogger.error("header初始化，请求必要的版本号信息失败", null);
            return false;
        }

        // Device info is skipped until the core SDK reports a successful init; since device_brand
        // comes from it, init then returns false, and a later init call can fill it in.
        if (LGSDKCore.isSdkInitSuccess()) {
            putDeviceInfo();
        }

        putAppInfo();

        prepareExtras();

        initSuccess = isSuccessInit();
        if (!initSuccess) {
            EventLogger.error("header初始化，请求必要参数did｜iid失败", null);
        } else {
            EventLogger.info("header初始化成功");
        }
        return initSuccess;
    }

    public boolean isInitSuccess() {
        return initSuccess;
    }

    public void update(String key, String value) {
        try {
            headers.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void updateDeviceAdultInfo(boolean isAdult) {
        try {
            headers.put(IS_ADULT, isAdult ? 1 : 0);
        } catch (Exception ignore) {
        }
    }

    public void updateDid(String did) {
        try {
            headers.put(BD_DID, did);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void updateIid(String iid) {
        try {
            headers.put(INSTALL_ID, iid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void updateOaid(String oaid) {
        try {
            headers.put(OAID, oaid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void updateOnlineAppId(String onlineAppId) {
        try {
            headers.put(ONLINE_APPID, onlineAppId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * All three values go in one try block, so a failure on one put silently skips those after it.
     */
    public void updateUserInfo(String openID, String accountType, boolean isAdult) {
        try {
            headers.put(OPEN_ID, openID);
            headers.put(ACCOUNT_TYPE, accountType);
            headers.put(IS_ADULT, isAdult ? 1 : 0);
        } catch (Exception ignore) {
        }
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    private void putDeviceInfo() {
        Context context = ContextHolder.getContext();
        try {
            headers.put(OS_API, Build.VERSION.SDK_INT);
            headers.put(DEVICE_MODEL, Build.MODEL);
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            headers.put(EventJSONHeaders.DISPLAY_DENSITY, getDensityName(context));
            headers.put(EventJSONHeaders.DENSITY_DPI, getDensityDpi(context));
            // Height comes first, e.g. a portrait screen 1080 wide and 2340 tall gives 2340x1080.
            headers.put(RESOLUTION, "" + displayMetrics.heightPixels + "x" + displayMetrics.widthPixels);
            headers.put(DEVICE_BRAND, Build.BRAND.toLowerCase());
            headers.put(BUILD_SERIAL, Build.SERIAL);
        } catch (Exception ignore) {
        }
        try {
            String language = context.getResources().getConfiguration().locale.getLanguage();
            if (!StringUtils.isEmpty(language)) {
                headers.put(LANGUAGE, language);
            }
            // The MAC address falls back to, and refreshes, the value cached in HeaderStorage, so
            // a device that stops reporting it keeps the last known one.
            String macAddress = resolveCachedValue(DeviceIdUtils.getMacAddress(), HeaderStorage.MAC_ADDR_KEY);
            if (!StringUtils.isEmpty(macAddress)) {
                headers.put(MC, macAddress);
            }
            // Raw offset in whole hours, truncated toward zero and clamped to -12..12; e.g. a
            // +5:30 zone (19,800,000 ms) gives 5, and daylight saving is not included.
            int timeZone = TimeZone.getDefault().getRawOffset() / (1000 * 60 * 60);
            if (timeZone < -12) {
                timeZone = -12;
            }
            if (timeZone > 12) {
                timeZone = 12;
            }
            headers.put(TIMEZONE, timeZone);

            String accessType = DeviceIdUtils.getNetworkAccess();
            if (accessType != null) {
                headers.put(ACCESS, accessType);
            }

        } catch (Exception ignore) {
        }

        // The device id and the carrier name are each read in their own try, so a failure reading
        // one still lets the other through; failures are only logged.
        String udid = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            assert tm != null;
            udid = tm.getDeviceId();
        } catch (Exception e) {
            EventLogger.info("failed to get imei: " + e.getMessage());
        }

        String carrier = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            assert tm != null;
            carrier = tm.getNetworkOperatorName();
        } catch (Exception e) {
            EventLogger.error("failed to getNetworkOperatorName: ", e);
        }

        // The ROM string is the build's incremental version, prefixed with MIUI- on MIUI;
        // Throwable is caught so any failure just leaves it shorter or empty.
        StringBuilder romRelease = new StringBuilder();
        try {
            if (MiuiUtils.isMiui()) {
                romRelease.append("MIUI-");
            }
            romRelease.append(Build.VERSION.INCREMENTAL);
        } catch (Throwable e) {
        }

        String openUDID = UdidProvider.getOpenUdid(context);
        String clientUDID = UdidProvider.getClientUdid(context);

        // Values gathered above are written together; empty ones are skipped, so their keys keep
        // any earlier value.
        try {
            if (!StringUtils.isEmpty(udid)) {
                headers.put(UDID, udid);
            }
            if (!StringUtils.isEmpty(carrier)) {
                headers.put(CARRIER, carrier);
            }
            if (!StringUtils.isEmpty(clientUDID)) {
                headers.put(CLIENTUDID, clientUDID);
            }
            if (!StringUtils.isEmpty(openUDID)) {
                headers.put(OPENUDID, openUDID);
            }
            if (!StringUtils.isEmpty(Build.BRAND)) {
                headers.put("brand", Build.BRAND);
            }
            if (romRelease.length() > 0) {
                headers.put(ROM, romRelease.toString());
            }
        } catch (JSONException e) {
            EventLogger.error("prepareUDID exception: ", e);
        }
    }

    private int getDensityDpi(Context context) {
        return context.getResources().getDisplayMetrics().densityDpi;
    }

    // 当前值为空时使用缓存值，当前值变化时更新缓存
    private String resolveCachedValue(String currentValue, final String key) {
        // E.g. current empty and cached V returns V; current A and cached B saves A and returns A;
        // both empty returns an empty string rather than null.
        String cachedValue = HeaderStorage.loadValue(key);
        if (TextUtils.isEmpty(currentValue) && !TextUtils.isEmpty(cachedValue)) {
            return cachedValue;
        }
        if (!TextUtils.isEmpty(currentValue) && !TextUtils.equals(currentValue, cachedValue)) {
            HeaderStorage.saveValue(key, currentValue);
        }
        return currentValue == null ? "" : currentValue;
    }

    /**
     * PACKAGE comes from ConfigManager, while the version data is looked up for the context's own
     * package name; any failure, such as an unknown package, makes this return false.
     */
    private boolean putPackageInfo(JSONObject headers, Context context) {
        try {
            String packageName = context.getPackageName();
            headers.put(PACKAGE, ConfigManager.PackageConfig.getPackageName());
            headers.put(OS, "Android");
            headers.put(OS_VERSION, Build.VERSION.RELEASE);
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            headers.put(APP_VERSION, packageInfo.versionName);
            headers.put(VERSION_CODE, packageInfo.versionCode);
            if (packageInfo.applicationInfo != null) {
                int labelRes = packageInfo.applicationInfo.labelRes;
                // labelRes is 0 when the app label is not a resource, so display_name is then left
                // out.
                if (labelRes > 0) {
                    headers.put(DISPLAY_NAME, context.getString(labelRes));
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private void prepareExtras() {
    }

    /**
     * Persists header values in the lg_event_header_stats preferences so they survive restarts;
     * loadValue returns an empty string when nothing is stored.
     */
    private static class HeaderStorage {
        private static final String SP_NAME = "lg_event_header_stats";
        private static final String MAC_ADDR_KEY = "mac_addr";

        private static void saveValue(final String key, final String value) {
            SpUtils.getSp(SP_NAME).put(key, value);
        }

        private static String loadValue(final String key) {
            return SpUtils.getSp(SP_NAME).get(key, "");
        }
    }
}
