/*
 * Runs the one-time core start-up of the SDK: context, configuration, logging, app ids, config
 * check, activity tracking, storage, network client and page statistics. init is synchronized and
 * guarded by the initialized flag, so concurrent or repeated calls run the sequence at most once
 * after a success. The common parameters from LGSDKParam are copied into both NetClient and
 * EventJSONHeaders.
 */
package com.ss.union.game.sdk.core.base.init;

import android.content.Context;

import com.ss.union.game.sdk.core.base.checker.ConfigChecker;
import com.ss.union.game.sdk.core.base.config.AppIdManager;
import com.ss.union.game.sdk.core.base.config.ConfigManager;
import com.ss.union.game.sdk.core.base.event.EventJSONHeaders;
import com.ss.union.game.sdk.core.base.event.PageStater;
import com.ss.union.game.sdk.core.base.utils.DanJuanUtils;
import com.ss.union.game.sdk.core.base.utils.LGSDKParam;

import vendor.sdk.common.base.lib.core.net.NetClient;
import foundation.engine.android.sdk.core.lib.util.ActivityTracker;
import foundation.engine.android.sdk.core.lib.util.ContextHolder;
import foundation.engine.android.sdk.core.lib.util.StorageUtils;
import foundation.engine.android.sdk.core.lib.util.log.LogUtils;
import foundation.engine.android.sdk.core.lib.util.timing.tracker.TimeTracker;

import java.util.Map;

public class GameSdkCoreInit {
    private static volatile boolean initialized = false;

    /**
     * Sets up NetClient with the demo aid and adds each common parameter to it. A null or empty
     * map adds nothing, and null entries are skipped.
     */
    private static void initAppLog(Context context) {
        NetClient.init(context, AppIdManager.sdkDemoAid());
        Map<String, String> params = LGSDKParam.commonParam();
        if (params != null && params.size() > 0) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry != null) {
                    NetClient.addCommonParam(entry.getKey(), entry.getValue());
                }
            }
        }
    }

    /**
     * Does the same copy of common parameters as initAppLog, but into the event JSON headers,
     * after PageStater is set up.
     */
    private static void initPageStater(Context context) {
        PageStater.init(context, null);
        Map<String, String> params = LGSDKParam.commonParam();
        if (params != null && params.size() > 0) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry != null) {
                    EventJSONHeaders.getInstance().update(entry.getKey(), entry.getValue());
                }
            }
        }
    }

    public synchronized static void init(Context context) {

        // The flag is set only at the very end, so if any step throws, the next call reruns the
        // whole sequence from the start.
        if (initialized) {
            return;
        }
        // Context 初始化
        ContextHolder.init(context);

        // 配置加载
        ConfigManager.init();

        // 日志模块控制
        LogUtils.debug = ConfigManager.AppConfig.isDebug();
        // Both log settings read AppConfig, so they must follow ConfigManager.init. The prefix
        // gets the fixed suffix -3020 appended.
        LogUtils.tagPrefix = ConfigManager.AppConfig.loggerPrefix() + "-3020";

        // 耗时统计
        TimeTracker.getInstance().setLogger(new InitLogger());

        // lg init app id 初始化
        AppIdManager.init();

        // sdk 参数检测
        new ConfigChecker().start(false);

        ActivityTracker.init(context);

        // 存储目录设置
        StorageUtils.setDirectories(".LGSDK/", ".sys/");

        DanJuanUtils.init(context);

        // App Log 初始化
        initAppLog(context);

        // Page Stater 初始化
        initPageStater(context);

        DanJuanUtils.reportEvent();

        initialized = true;
    }
}
