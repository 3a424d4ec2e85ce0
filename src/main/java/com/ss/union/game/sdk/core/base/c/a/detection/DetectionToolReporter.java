/*
 * Sends detection-tool analytics events, all under one event name. Each report method builds a new
 * map whose marker key names the action, with the package name as its value. Error-related methods
 * add type, business and code fields. Every map then goes through send, which adds is_release ("0"
 * in debug builds, "1" otherwise) and passes it to PageStater.onEvent. Calls are independent and
 * need no order.
 */
package com.ss.union.game.sdk.core.base.c.a.detection;

import com.ss.union.game.sdk.core.base.config.ConfigManager;
import com.ss.union.game.sdk.core.base.event.PageStater;

import java.util.HashMap;
import java.util.Map;

public class DetectionToolReporter {

    private static final String TOOL_EVENT_NAME = "ohayoo_sdk_detectiontool";

    /**
     * 工具出现
     */
    public static void reportWindowShown() {
        // What happened is told by the key itself; its value is always the package name, not a
        // flag.
        Map<String, String> params = new HashMap<>();
        params.put("detection_window_show", ConfigManager.PackageConfig.getPackageName());
        send(params);
    }

    /**
     * 错误列表显示
     */
    public static void reportErrorListShown() {
        Map<String, String> params = new HashMap<>();
        params.put("detection_err_list_show", ConfigManager.PackageConfig.getPackageName());
        send(params);
    }

    /**
     * 错误详情查看
     */
    public static void reportErrorDetail(String errType, String errBusiness, String errCode) {
        Map<String, String> params = new HashMap<>();
        params.put("detection_err_detail_show", ConfigManager.PackageConfig.getPackageName());
        // Null arguments are stored as null values, since HashMap accepts them.
        params.put("detection_err_type", errType);
        params.put("detection_err_business", errBusiness);
        params.put("detection_err_code", errCode);
        send(params);
    }

    /**
     * 错误指南按钮
     */
    public static void reportGuideClick(String errType, String errBusiness, String errCode) {
        Map<String, String> params = new HashMap<>();
        params.put("detection_guide_url_click", ConfigManager.PackageConfig.getPackageName());
        params.put("detection_err_type", errType);
        params.put("detection_err_business", errBusiness);
        params.put("detection_err_code", errCode);
        send(params);
    }

    /**
     * 未匹配错误
     */
    public static void reportNotFound(String errType, String errBusiness, String errCode, String errMsg, Map<String, String> extras) {
        Map<String, String> params = new HashMap<>();
        params.put("detection_err_not_found", ConfigManager.PackageConfig.getPackageName());
        params.put("detection_err_type", errType);
        params.put("detection_err_business", errBusiness);
        params.put("detection_err_code", errCode);
        params.put("detection_err_msg", errMsg);
        // Extras are merged after the fixed fields, so an extras key such as detection_err_code
        // overrides the errCode argument.
        if (extras != null && extras.size() > 0) {
            params.putAll(extras);
        }
        send(params);
    }

    /**
     * 正式环境错误
     */
    public static void reportReleaseEnvError(String errType, String errBusiness, String errCode, String errMsg, Map<String, String> extras) {
        Map<String, String> params = new HashMap<>();
        params.put("detection_release_env_err", ConfigManager.PackageConfig.getPackageName());
        params.put("detection_err_type", errType);
        params.put("detection_err_business", errBusiness);
        params.put("detection_err_code", errCode);
        params.put("detection_err_msg", errMsg);
        // BehaviorLogReporter.addLog passes null extras here, so on that path only the fixed
        // fields are sent.
        if (extras != null && extras.size() > 0) {
            params.putAll(extras);
        }
        send(params);
    }

    public static void reportParamCopy(String title) {
        Map<String, String> params = new HashMap<>();
        params.put("detection_param_copy", ConfigManager.PackageConfig.getPackageName());
        params.put("detection_param_title", title);
        send(params);
    }

    private static void send(Map<String, String> params) {
        // is_release is set last, so it also overwrites any is_release key supplied through
        // extras.
        if (ConfigManager.AppConfig.isDebug()) {
            params.put("is_release", "0");
        } else {
            params.put("is_release", "1");
        }
        PageStater.onEvent(TOOL_EVENT_NAME, params);
    }

}
