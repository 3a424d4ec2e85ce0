/*
 * Runs SDK start-up as two task chains: a splash chain that may run first, and a full chain that
 * init starts after it checks the context, the process, the network and the required string
 * resources. Shared static flags tie the two together: while splashInProgress is set, init defers
 * through manualInitPending, and onSplashFinished later starts the deferred chain. initInProgress
 * refuses overlapping init calls until onInitSucceeded or onInitFailed clears it. Those two
 * methods deliver the result once to the caller's callback and to every listener added through
 * addInitCallback. The methods that change state all synchronize on the class, so flag checks and
 * updates never interleave across threads.
 */
package com.ss.union.game.sdk.core.base.init.provider;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.ss.union.game.sdk.core.base.config.ConfigManager;
import com.ss.union.game.sdk.core.base.coupon.net.CouponManager;
import com.ss.union.game.sdk.core.base.debug.error_convert.entity.ErrorConvertEntity;
import com.ss.union.game.sdk.core.base.debug.error_convert.impl.ErrorConvertServiceImpl;
import com.ss.union.game.sdk.core.base.event.EventJSONHeaders;
import com.ss.union.game.sdk.core.base.init.applog.AppLogInitListener;
import com.ss.union.game.sdk.core.base.init.status.InitStatusReporter;
import com.ss.union.game.sdk.core.base.init.startup.AccountInit;
import com.ss.union.game.sdk.core.base.init.startup.AdInit;
import com.ss.union.game.sdk.core.base.init.startup.AntiAddictionInitTask;
import com.ss.union.game.sdk.core.base.init.startup.ApmInitTask;
import com.ss.union.game.sdk.core.base.init.startup.AppConfigInitTask;
import com.ss.union.game.sdk.core.base.init.startup.AppIdInitTask;
import com.ss.union.game.sdk.core.base.init.startup.AppLogInitTask;
import com.ss.union.game.sdk.core.base.init.startup.AppLogUserInitTask;
import com.ss.union.game.sdk.core.base.init.startup.AppUpgradeInitTask;
import com.ss.union.game.sdk.core.base.init.startup.AutomaticDetectionInitTask;
import com.ss.union.game.sdk.core.base.init.startup.CGSdkInitTask;
import com.ss.union.game.sdk.core.base.init.startup.CoreBaseAfterPermissionInitTask;
import com.ss.union.game.sdk.core.base.init.startup.CoreBaseInitTask;
import com.ss.union.game.sdk.core.base.init.startup.DyInitTask;
import com.ss.union.game.sdk.core.base.init.startup.EnvTipInitTask;
import com.ss.union.game.sdk.core.base.init.startup.GameProtectInitTask;
import com.ss.union.game.sdk.core.base.init.startup.GmPackageInitTask;
import com.ss.union.game.sdk.core.base.init.startup.PayInitTask;
import com.ss.union.game.sdk.core.base.init.startup.PermissionInit;
import com.ss.union.game.sdk.core.base.init.startup.PrivacyPolicyInit;
import com.ss.union.game.sdk.core.base.init.startup.PushInit;
import com.ss.union.game.sdk.core.base.init.startup.SplashInit;
import com.ss.union.game.sdk.core.base.init.timing.InitTimingListener;
import com.ss.union.game.sdk.core.base.punish.impl.GPServiceImpl;
import com.ss.union.game.sdk.core.base.utils.LogCoreUtils;
import com.ss.union.game.sdk.core.crash.InitCallbackStatistics;
import com.ss.union.game.sdk.core.init.callback.LGSdkInitCallback;

import sdk.lib.core.common.base.support.utils.NetworkUtils;
import sdk.lib.core.common.base.support.utils.ProcessUtils;
import foundation.engine.android.sdk.core.lib.util.ContextHolder;
import foundation.engine.android.sdk.core.lib.util.ResourceHelper;
import foundation.engine.android.sdk.core.lib.util.log.LogUtils;
import sdk.lib.core.common.base.support.utils.task.TaskChain;

import java.util.ArrayList;
import java.util.List;

public class SdkInitializer {

    /**
     * Extra listeners from addInitCallback. Each outcome notifies them and then empties the list,
     * so a listener added before an attempt finished hears only that one result.
     */
    private static List<LGSdkInitCallback> callbacks = new ArrayList<>();

    /**
     * Set only on success and never cleared here, so every later init call fails with -3.
     */
    private static volatile boolean initialized;
    /**
     * True from the moment init passes its checks until a success or failure is reported. While it
     * is set, init answers -2.
     */
    private static volatile boolean initInProgress;
    /**
     * The wrapped callback of the init call now running. It is notified after the registered
     * listeners and then cleared.
     */
    private static LGSdkInitCallback pendingCallback;
    /**
     * Set while the splash chain runs. init reads it to choose between starting the full chain now
     * and deferring it.
     */
    private static volatile boolean splashInProgress;
    /**
     * Records that init passed its checks during a splash, so that onSplashFinished starts the
     * full chain exactly once.
     */
    private static volatile boolean manualInitPending;

    /**
     * The flag is raised before the chain is built, so an init call that arrives meanwhile is
     * deferred instead of starting a second chain alongside this one.
     */
    synchronized static void startSplashInit(Context context) {
        try {
            Log.e("LG_LOGGER", "LightGameSDK start init splash");
            splashInProgress = true;
            new TaskChain()
                    .addTask(new CoreBaseInitTask(context.getApplicationContext()))
                    .addTask(new PushInit())
                    .addTask(new SplashInit())
                    .setFinishListener(new SplashFinishCallback(context))
                    .start();
        } catch (Throwable t) {
            // If building or starting the chain throws, the finish listener may never fire. The
            // splash is therefore ended here so that any deferred full init is released.
            onSplashFinished(context);
            Log.e("LG_LOGGER", "Failed to auto initialize the LightGameSDK, no splash...", t);
        }
    }

    /**
     * Synchronized like init(), so a splash finishing on another thread cannot clear
     * splashInProgress between init()'s check of it and its setting of manualInitPending.
     */
    synchronized static void onSplashFinished(Context context) {
        splashInProgress = false;
        // The flag is cleared first so later init calls start directly. The pending mark is
        // consumed before starting, so one deferred init cannot launch twice.
        if (manualInitPending) {
            manualInitPending = false;
            startManualInit(context);
        }
    }

    /**
     * Builds the full chain, which begins with the same core base task as the splash chain, and
     * gives it a timing listener wrapped in the finish listener. An exception while building or
     * starting the chain is only logged, and no callback hears of it.
     */
    private synchronized static void startManualInit(Context context) {
        try {
            Log.e("LG_LOGGER", "LightGameSDK start init");
            new TaskChain()
                    .addTask(new CoreBaseInitTask(context.getApplicationContext()))
                    .addTask(new AutomaticDetectionInitTask())
                    .addTask(new PrivacyPolicyInit())
                    .addTask(new PermissionInit())
                    .addTask(new CoreBaseAfterPermissionInitTask())
                    .addTask(new AppLogInitTask())
                    .addTask(new DyInitTask())
                    .addTask(new AdInit())
                    .addTask(new AccountInit())
                    .addTask(new PayInitTask())
                    .addTask(new AppLogUserInitTask())
                    .addTask(new GmPackageInitTask())
                    .addTask(new GameProtectInitTask())
                    .addTask(new CGSdkInitTask())
                    .addTask(new ApmInitTask())
                    .addTask(new AppIdInitTask())
                    .addTask(new AppConfigInitTask())
                    .addTask(new AppUpgradeInitTask())
                    .addTask(new EnvTipInitTask())
                    .addTask(new AntiAddictionInitTask())
                    .setFinishListener(new AppLogInitListener(new InitTimingListener()))
                    .start();
        } catch (Throwable t) {
            Log.e("LG_LOGGER", "Failed to manual initialize the LightGameSDK", t);
        }
    }

    /**
     * Initialize whole moduleLibs.
     *
     * @param context The host application of moduleLibs.
     * @param callback The callback to receive the result of initialization.
     */

    public static synchronized void init(Context context, LGSdkInitCallback callback) {
        // Wrapping comes first so that every outcome below, failures included, passes through the
        // statistics wrapper.
        callback = new InitCallbackStatistics().wrapInitCallback(callback);
        // The checks run in a fixed order, each with its own code: -4 for a null context, a silent
        // return off the main process, -3 if already initialized, -2 if an init is running, -1
        // with no network, and -4 for each missing string resource.
        if (context == null) {
            LogUtils.log("init fail context = null");
            if (callback != null) {
                ErrorConvertServiceImpl.getErrorConvertService().handleError(
                        new ErrorConvertEntity("01", -4, "初始化参数错误"));
                InitStatusReporter.reportParamError();
                callback.onInitFailed(-4,
                        "初始化参数错误 , context = null");
            }
            return;
        }
        // The context holder is filled before the process check. It is therefore set even in
        // secondary processes, where init then returns without calling back.
        ContextHolder.init(context);
        if (!ProcessUtils.isMainProcess(context)) {
            LogCoreUtils.logInit("Call init on non main process...");
            return;
        }
        if (isInitialized()) {
            if (callback != null) {
                ErrorConvertServiceImpl.getErrorConvertService().handleError(
                        new ErrorConvertEntity("01", -3, "已经初始化成功，请勿重复调用"));
                callback.onInitFailed(-3, "已经初始化成功，请勿重复调用");

            }
            return;
        }
        // A second call made while the first is still running is refused, not queued. A caller
        // that wants to wait on the running attempt can register through addInitCallback.
        if (initInProgress) {
            if (callback != null) {
                ErrorConvertServiceImpl.getErrorConvertService().handleError(
                        new ErrorConvertEntity("01", -2,
                                "正在初始化过程中，请稍后再试"));
                callback.onInitFailed(-2, "正在初始化过程中，请稍后再试");
            }
            return;
        }
        if (!NetworkUtils.isNetworkAvailable()) {
            if (callback != null) {
                ErrorConvertServiceImpl.getErrorConvertService().handleError(
                        new ErrorConvertEntity("01", -1,
                                "当前无网络，请检测联网状态"));
                InitStatusReporter.reportNoNetwork();
                callback.onInitFailed(-1, "当前无网络，请检测联网状态");
            }
            return;
        }
        // Each required resource is read by name with an empty default, so a missing value and an
        // empty value fail the same way. The message names the resource.
        if (TextUtils.isEmpty(ResourceHelper.getString(context, "lg_app_id", ""))) {
            if (callback != null) {
                ErrorConvertServiceImpl.getErrorConvertService().handleError(
                        new ErrorConvertEntity("01", -4,
                                "初始化参数错误"));
                InitStatusReporter.reportParamError();
                callback.onInitFailed(-4, "初始化参数错误 , lg_app_id = null");
            }
            return;
        }
        if (TextUtils.isEmpty(ResourceHelper.getString(context, "lg_app_name_v2", ""))) {
            if (callback != null) {
                ErrorConvertServiceImpl.getErrorConvertService().handleError(
                        new ErrorConvertEntity("01", -4,
                                "初始化参数错误"));
                InitStatusReporter.reportParamError();
                callback.onInitFailed(-4, "初始化参数错误 , lg_app_name_v2 = null");
            }
            return;
        }
        if (TextUtils.isEmpty(ResourceHelper.getString(context, "lg_app_channel", ""))) {
            if (callback != null) {
                ErrorConvertServiceImpl.getErrorConvertService().handleError(
                        new ErrorConvertEntity("01", -4,
                                "初始化参数错误"));
                InitStatusReporter.reportParamError();
                callback.onInitFailed(-4, "初始化参数错误 , lg_app_channel = null");
            }
            return;
        }
        // The flag and callback are stored before any chain starts, so a result that is reported
        // quickly still finds pendingCallback.
        initInProgress = true;
        pendingCallback = callback;
        // Deferring keeps the core base task from running in two chains at once. onSplashFinished
        // picks up the flag later.
        if (splashInProgress) {
            manualInitPending = true;
        } else {
            startManualInit(context);
        }
    }

    /**
     * Add a callback to the initialization.
     *
     * @param callback The callback to receive the result of initialization.
     */

    public static synchronized void addInitCallback(LGSdkInitCallback callback) {
        // Null listeners are dropped. Duplicates are kept, and each copy is notified.
        if (null != callback) {
            callbacks.add(callback);
        }
    }

    /**
     * Call back when the initialization process finished.
     */

    public static synchronized void
    onInitSucceeded(String did, String iid, String ssid, String uuid) {
        // initialized is set before any listener runs, so a listener that calls isInitialized sees
        // true.
        initialized = true;
        initInProgress = false;
        // did and iid are in the event headers by now; init fills in the rest of them.
        EventJSONHeaders.getInstance().init();
        if (CouponManager.enableSkipCoupon()) {
            CouponManager.checkCoupon();
        }
        // When the login config reports no-user login, punishment info is requested right away
        // with an empty role id.
        if (ConfigManager.LoginConfig.isNoUserLogin()) {
            GPServiceImpl.getGPService().requestPunishmentInfoWithRoleId("");
        }
        // Listeners run while the class lock is held, so a listener that blocks also blocks every
        // other synchronized method of this class.
        if (null != callbacks) {
            for (LGSdkInitCallback callback : callbacks) {
                if (null != callback) {
                    callback.onInitSuccess(did, iid, ssid, uuid);
                }
            }
            callbacks.clear();
        }
        if (pendingCallback != null) {
            pendingCallback.onInitSuccess(did, iid, ssid, uuid);
            pendingCallback = null;
        }
        Log.d("LG_LOGGER", "sdkInitSuccess");
        InitStatusReporter.reportSuccess();
    }

    /**
     * Call back when the initialization process failed.
     */

    public static synchronized void onInitFailed(int resultCode, String msg) {
        // initialized stays false, so a later init call passes the state checks and can try again.
        initInProgress = false;
        if (null != callbacks) {
            for (LGSdkInitCallback callback : callbacks) {
                if (null != callback) {
                    callback.onInitFailed(resultCode, msg);
                }
            }
            callbacks.clear();
        }
        if (pendingCallback != null) {
            pendingCallback.onInitFailed(resultCode, msg);
            pendingCallback = null;
        }
        Log.d("LG_LOGGER", "sdkInitFailed");
    }

    /**
     * Return if the sdk has been initialized.
     *
     * @return true if the sdk is initialized. otherwise false.
     */
    public static synchronized boolean isInitialized() {
        return initialized;
    }
}
