package com.ss.union.game.sdk.core.base.component;

import android.app.Activity;
import android.text.TextUtils;

import com.bytedance.applog.AppLog;
import com.ss.union.game.sdk.core.applog.AppLogManager;
import com.ss.union.game.sdk.core.applog.header.AppLogHeaderHelper;
import com.ss.union.game.sdk.core.base.config.AppIdManager;
import com.ss.union.game.sdk.core.base.config.ConfigManager;
import com.ss.union.game.sdk.core.base.debug.automatic_detection.LGDetectionManager;
import com.ss.union.game.sdk.core.base.debug.automatic_detection.constants.LGDetectionConstant;
import com.ss.union.game.sdk.core.base.uid.LGUidDataUtil;
import com.ss.union.game.sdk.core.base.utils.LGSDKParam;
import com.ss.union.game.sdk.core.base.utils.LogCoreUtils;

import lib.common.base.core.support.toolkit.params.CommonParams;
import lib.common.base.core.support.toolkit.util.ActivityTracker;
import lib.common.base.core.support.toolkit.util.DeviceInfo;
import lib.common.base.core.support.toolkit.util.GlobalContext;
import lib.common.base.core.support.toolkit.util.reflect.Reflector;
import lib.common.base.core.support.toolkit.util.reflect.ReflectorException;

import java.util.Map;

/**
 * Connects AppLog to the SDK: ids, shared request parameters and headers. Most header work happens
 * in IdChangeListener once a did arrives.
 */
public class AppLogComponent {

    public static void init2() {
        // The listeners registered below handle ids and oaid as they arrive after init.
        AppLogManager.getInstance().init(
                GlobalContext.getContext(),
                AppIdManager.apAppID(),
                ConfigManager.AppConfig.appChannel(),
                true);
        // did和iid更新时的回调
        AppLogManager.getInstance().registerIdUpdateListener(new IdChangeListener());
        // oaid加载后更新事件头
        AppLogManager.getInstance().registerOaidListener(new OaidChangeListener());
        LGDetectionManager.getDetectionApi().detection(LGDetectionConstant.DetectionType.INIT, "初始化深度转化SDK",
                LGDetectionConstant.DetectionState.PASS);
    }

    /**
     * Package-visible entry point to setCommonHeaders, used by IdChangeListener.
     */
    static void applyCommonParams() {
        setCommonHeaders();
    }

    static void syncUid() {
        LGUidDataUtil.syncUid(new UidSyncCallback());
    }

    /**
     * The push module is optional; a missing class is only logged.
     */
    static void initSecondStepPush() {
        try {
            Reflector.onClass("com.ss.union.game.sdk.push.PushServiceImpl")
                    .call("initSecondStepPush");
        } catch (ReflectorException e) {
            LogCoreUtils.logInit("PushServiceImpl... exception: " + android.util.Log.getStackTraceString(e));
        }
    }

    private static void setCommonHeaders() {
        // Any failure stops the loop silently, and headers already set stay set.
        try {
            Map<String, String> params = LGSDKParam.commonParam();
            if (params != null && params.size() > 0) {
                for (Map.Entry<String, String> next : params.entrySet()) {
                    if (next != null) {
                        AppLogHeaderHelper.setCommonHeader(next.getKey(), next.getValue());
                    }
                }
            }
        } catch (Throwable th) {

        }
    }

    /**
     * Called on every id change, so iid and bd_did are re-read and overwrite earlier values.
     */
    static void setBaseHeaders() {
        CommonParams.put("iid", AppLogManager.getInstance().getIid());
        CommonParams.put("aid", AppIdManager.apAppID());
        CommonParams.put("app_id", AppIdManager.lgAppID());

        // 预设渠道
        CommonParams.put("channel", ConfigManager.AppConfig.appChannel());
        CommonParams.put("bd_did", AppLogManager.getInstance().getDid());

        // 固定值
        CommonParams.put("utm_campaign", "open");
        CommonParams.put("utm_medium", "sdk");
        // Fixed SDK version; keep sdk_version and sdk_version_name in step.
        CommonParams.put("sdk_version", "3020");
        CommonParams.put("sdk_version_name", "3.0.2.0");
        CommonParams.put("sdk_type", "lg_sdk");
        // Keys with empty values are left out rather than sent empty.
        if (!TextUtils.isEmpty(AppIdManager.dyAppKey())) {
            CommonParams.put("client_key_douyin", AppIdManager.dyAppKey());
        }
        if (!TextUtils.isEmpty(AppIdManager.ttAppKey())) {
            CommonParams.put("client_key", AppIdManager.ttAppKey());
        }

        CommonParams.put("app_name", ConfigManager.AppConfig.appName());
        CommonParams.put("app_name_display", DeviceInfo.getAppDisplayName());
        CommonParams.put("package", ConfigManager.PackageConfig.getPackageName());
        // Numbers are turned into strings by concatenation.
        CommonParams.put("version_code", DeviceInfo.getVersionCode() + "");
        CommonParams.put("app_version", DeviceInfo.getVersionName());
        CommonParams.put("version_name", DeviceInfo.getVersionName());
        CommonParams.put("device_platform", "android");

        // device_type and device_brand carry the same value, as do app_version and version_name.
        CommonParams.put("device_type", DeviceInfo.getDeviceBrand());
        CommonParams.put("device_brand", DeviceInfo.getDeviceBrand());
        CommonParams.put("device_model", DeviceInfo.getDeviceModel());
        // 设备数据
        CommonParams.put("os_api", DeviceInfo.getOsApi() + "");
        CommonParams.put("os_version", DeviceInfo.getOsVersion());
        String uuid = DeviceInfo.getUuid();
        if (!TextUtils.isEmpty(uuid)) {
            CommonParams.put("uuid", uuid);
        }
    }

    /**
     * Skipped when no activity is on top. Any error is printed and swallowed.
     */
    static void resumeAppLog() {
        try {
            LogCoreUtils.logInit("---------------LG AppLogOnResume--------------");
            Activity activity = ActivityTracker.getTopActivity();
            if (activity != null) {
                AppLog.onResume(activity);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}
