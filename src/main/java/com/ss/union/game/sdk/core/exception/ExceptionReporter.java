package com.ss.union.game.sdk.core.exception;

import android.util.Log;

import foundation.engine.android.sdk.core.lib.util.log.LogUtils;

/**
 * Reports an exception caught around a game callback, under the module it happened in.
 */
public class ExceptionReporter {

    public static void report(String module, Throwable throwable) {
        // Logs the full stack trace with the module as tag; nothing is rethrown.
        LogUtils.e(module, Log.getStackTraceString(throwable));
    }
}
