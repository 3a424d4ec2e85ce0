/*
 * Installs a process-wide default uncaught-exception handler that counts crashes happening close
 * together. The count and last crash time live in static fields: register loads them from shared
 * preferences, and uncaughtException updates them and saves them back. When the count reaches the
 * configured crashDefendNum, the behavior config is marked stale and the count restarts at 0.
 * After its own bookkeeping, the handler passes the exception on to whatever default handler was
 * installed before it.
 */
package com.ss.union.game.sdk.core.base.c.a.crash;

import android.support.annotation.NonNull;

import com.ss.union.game.sdk.core.base.behavior.config.BehaviorConfigManager;
import com.ss.union.game.sdk.core.base.utils.LogCoreUtils;

import support.common.lib.core.base.shared.util.SpUtils;

/**
 * 崩溃管理类。
 * 功能：监听崩溃 - 记录崩溃次数 - 连续崩溃时关闭功能
 */
public class CrashGuard {

    private static final String CRASH_SP_NAME = "SP_NAME_BEHAVIOR_CRASH";
    private static final String CRASH_COUNT_KEY = "SP_KEY_BEHAVIOR_CRASH_COUNT";
    private static final String CRASH_TIME_KEY = "SP_KEY_BEHAVIOR_CRASH_TIME";

    private static int crashCount;
    private static Long lastCrashTime;

    public static void install() {
        CrashHandler.register();
    }

    private static class CrashHandler implements Thread.UncaughtExceptionHandler {
        private static final CrashHandler INSTANCE = new CrashHandler();

        private static Thread.UncaughtExceptionHandler previousHandler;

        static void register() {
            Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            // The identity check stops a repeated install from recording INSTANCE as its own
            // previous handler, which would make it call itself endlessly.
            if (defaultHandler != INSTANCE) {
                previousHandler = defaultHandler;
                Thread.setDefaultUncaughtExceptionHandler(INSTANCE);
            }

            // Values come from storage, so crashes from earlier runs of the process still count
            // toward the limit.
            crashCount = SpUtils.getInstance(CRASH_SP_NAME).getInt(CRASH_COUNT_KEY);
            lastCrashTime = SpUtils.getInstance(CRASH_SP_NAME).getLong(CRASH_TIME_KEY);

        }

        @Override
        public void uncaughtException(@NonNull Thread thread, @NonNull Throwable throwable) {
            Long currentTime = System.currentTimeMillis();
            LogCoreUtils.logBehaviorCheckRelease("崩溃时间：" + currentTime + "，上次崩溃时间：" + lastCrashTime + "，时间间隔：" + (currentTime-lastCrashTime)/1000);
            // Example: a last crash at 1,000,000 ms and a new one at 1,300,000 ms gives 300 s, so
            // the count goes up. A new crash at 1,400,000 ms gives 400 s, so the count restarts at
            // 1.
            if ((currentTime-lastCrashTime)/1000 <= 360) { // 如果崩溃间隔在360秒内，崩溃计数加1
                crashCount++;
                LogCoreUtils.logBehaviorCheckRelease("崩溃间隔在1分钟内，崩溃计数加1，当前累计崩溃" + crashCount + "次");
            } else { // 否则崩溃次数重新计数
                crashCount = 1;
                LogCoreUtils.logBehaviorCheckRelease("崩溃间隔失效，崩溃重新计数，当前累计崩溃" + crashCount + "次");
            }

            lastCrashTime = currentTime;

            // With crashDefendNum 3, the third crash in a chain of gaps of at most 360 s marks the
            // config stale and resets the count to 0, so the next chain starts fresh.
            if (crashCount >= BehaviorConfigManager.currentConfig.crashDefendNum) {
                LogCoreUtils.logBehaviorCheckRelease("满足连续崩溃条件，重置日志回捞配置，关闭日志回捞功能");
                BehaviorConfigManager.markConfigStale();
                LogCoreUtils.logBehaviorCheckRelease("");
                crashCount = 0;
            } else {
                LogCoreUtils.logBehaviorCheckRelease("本次异常不满足连续崩溃条件，不作处理");

            }

            // Both values are saved before the exception is handed on, since the previous handler
            // may end the process.
            SpUtils.getInstance(CRASH_SP_NAME).putInt(CRASH_COUNT_KEY, crashCount, true);
            SpUtils.getInstance(CRASH_SP_NAME).putLong(CRASH_TIME_KEY, lastCrashTime, true);

            // With no earlier default handler, the exception goes no further from here.
            if (previousHandler != null) {
                previousHandler.uncaughtException(thread, throwable);
            }
        }

    }
}
