/*
 * Starts AppLog and registers the listeners that react when it reports ids. It also offers the
 * helpers those listeners run in order: network base parameters, AppLog common headers, uid sync,
 * AppLog resume and the second push stage. init must run first, because the helpers read the did
 * and iid from the same AppLogManager instance. The package-private helpers are called from
 * IdChangeListener once ids arrive. Failures in the reflective push call, header copying and
 * resume are caught, so they are not thrown.
 */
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

import vendor.sdk.common.base.lib.core.net.NetClient;
import foundation.engine.android.sdk.core.lib.util.ActivityTracker;
import foundation.engine.android.sdk.core.lib.util.AppInfoUtils;
import lib.common.base.core.support.toolkit.util.DeviceInfo;
import foundation.engine.android.sdk.core.lib.util.ContextHolder;
import lib.common.base.core.support.toolkit.util.reflect.Reflector;
import lib.common.base.core.support.toolkit.util.reflect.ReflectorException;

import java.util.Map;

public class AppLogComponent {

    public static void init() {
        AppLogManager.getInstance().init(
                ContextHolder.getContext(),
                AppIdManager.apAppID(),
                ConfigManager.AppConfig.appChannel(),
                true);
        // did和iid更新时的回调
        AppLogManager.getInstance().registerIdUpdateListener(new IdChangeListener());
        // oaid加载后更新事件头
        AppLogManager.getInstance().registerOaidListener(new OaidChangeListener());
        // The INIT detection is reported as PASS with no check of the calls above; reaching this
        // line is its only condition.
        LGDetectionManager.getDetectionApi().detection(LGDetectionConstant.DetectionType.INIT, "初始化深度转化SDK",
                LGDetectionConstant.DetectionState.PASS);
    }

    /**
     * Wraps the private setCommonHeaders so listeners in this package can apply AppLog headers.
     */
    static void applyCommonParams() {
        setCommonHeaders();
    }

    static void syncUid() {
        LGUidDataUtil.syncUid(new UidSyncCallback());
    }

    /**
     * Calls a static method on the push implementation by class name, so the core has no
     * compile-time link to it; a ReflectorException is only logged.
     */
    static void initSecondStepPush() {
        try {
            Reflector.onClass("com.ss.union.game.sdk.push.PushServiceImpl")
                    .call("initSecondStepPush");
        } catch (ReflectorException e) {
            LogCoreUtils.logInit("PushServiceImpl... exception: " + android.util.Log.getStackTraceString(e));
        }
    }

    /**
     * Copies each entry of LGSDKParam.commonParam into AppLog's common headers. A null or empty
     * map does nothing and null entries are skipped. Any Throwable is swallowed so header setup
     * cannot stop the steps after it.
     */
    private static void setCommonHeaders() {
        try {
            Map<String, String> params = LGSDKParam.commonParam();
            if (params != null && params.size() > 0) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    if (entry != null) {
                        AppLogHeaderHelper.setCommonHeader(entry.getKey(), entry.getValue());
                    }
                }
            }
        } catch (Throwable th) {

        }
    }

    /**
     * Registers the parameters NetClient adds to requests: ids, fixed SDK tags, app data and
     * device data. The did and iid are read when this runs, which is why IdChangeListener calls it
     * after ids change.
     */
    static void setBaseHeaders() {
        NetClient.addCommonParam("iid", AppLogManager.getInstance().getIid());
        NetClient.addCommonParam("aid", AppIdManager.apAppID());
        NetClient.addCommonParam("app_id", AppIdManager.lgAppID());

        // 预设渠道
        NetClient.addCommonParam("channel", ConfigManager.AppConfig.appChannel());
        NetClient.addCommonParam("bd_did", AppLogManager.getInstance().getDid());

        // 固定值
        NetClient.addCommonParam("utm_campaign", "open");
        NetClient.addCommonParam("utm_medium", "sdk");
        NetClient.addCommonParam("sdk_version", "3020");
        NetClient.addCommonParam("sdk_version_name", "3.0.2.0");
        NetClient.addCommonParam("sdk_type", "lg_sdk");
        // Each client key is added only when non-empty, so an unset key leaves its parameter out
        // instead of sending it blank.
        if (!TextUtils.isEmpty(AppIdManager.dyAppKey())) {
            NetClient.addCommonParam("client_key_douyin", AppIdManager.dyAppKey());
        }
        if (!TextUtils.isEmpty(AppIdManager.ttAppKey())) {
            NetClient.addCommonParam("client_key", AppIdManager.ttAppKey());
        }

        NetClient.addCommonParam("app_name", ConfigManager.AppConfig.appName());
        NetClient.addCommonParam("app_name_display", DeviceInfo.getAppDisplayName());
        NetClient.addCommonParam("package", ConfigManager.PackageConfig.getPackageName());
        // Numeric values are turned into strings by appending an empty string, since every
        // parameter value is a string.
        NetClient.addCommonParam("version_code", AppInfoUtils.getVersionCode() + "");
        NetClient.addCommonParam("app_version", AppInfoUtils.getVersionName());
        NetClient.addCommonParam("version_name", AppInfoUtils.getVersionName());
        NetClient.addCommonParam("device_platform", "android");

        // device_type and device_brand carry the same value.
        NetClient.addCommonParam("device_type", DeviceInfo.getDeviceBrand());
        NetClient.addCommonParam("device_brand", DeviceInfo.getDeviceBrand());
        NetClient.addCommonParam("device_model", DeviceInfo.getDeviceModel());
        // 设备数据
        NetClient.addCommonParam("os_api", DeviceInfo.getOsApi() + "");
        NetClient.addCommonParam("os_version", DeviceInfo.getOsVersion());
        // uuid is optional and is sent only when DeviceInfo returns a non-empty value.
        String uuid = DeviceInfo.getUuid();
        if (!TextUtils.isEmpty(uuid)) {
            NetClient.addCommonParam("uuid", uuid);
        }
    }

    /**
     * Reports the top activity as resumed to AppLog; with no tracked activity nothing is sent. Any
     * Throwable is printed, not thrown, so the listener's later steps still run.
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
