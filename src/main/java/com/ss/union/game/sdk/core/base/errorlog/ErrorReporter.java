/*
 * Writes one error line under the GameKitLog tag, joining the callback type, error code and
 * message.
 */
package com.ss.union.game.sdk.core.base.errorlog;

import foundation.engine.android.sdk.core.lib.util.log.LogUtils;

/**
 * 输出错误日志
 */
public class ErrorReporter {

    public static void logError(String callbackType, String code, String message) {
        LogUtils.logError("GameKitLog", " --- " + callbackType + " --- 错误码：" + code + " --- 错误原因：" + message);
    }
}
