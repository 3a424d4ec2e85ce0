/*
 * Receives timing reports from TimeTracker, where GameSdkCoreInit installs it, and writes each
 * line to LogUtils under the init module tag.
 */
package com.ss.union.game.sdk.core.base.init;

import foundation.engine.android.sdk.core.lib.util.log.LogUtils;
import foundation.engine.android.sdk.core.lib.util.timing.callback.TimingLogger;

final class InitLogger implements TimingLogger {
    @Override
    public void onLog(String log) {
        LogUtils.log("LG_Init（初始化模块）", log);
    }
}
