/*
 * Writes event-header logs under one tag, adding the throwable's stack trace to the message when
 * one is given.
 */
package com.ss.union.game.sdk.core.base.event;

import android.util.Log;

import foundation.engine.android.sdk.core.lib.util.log.LogUtils;

/**
 * Logs of the event header code.
 */
class EventLogger {
    private static final String TAG = "EventHeaders";

    static void error(String msg, Throwable t) {
        // A null throwable logs the bare message.
        LogUtils.e(TAG, t == null ? msg : msg + Log.getStackTraceString(t));
    }

    static void info(String msg) {
        LogUtils.log(TAG, msg);
    }

    static void info(String msg, Throwable t) {
        LogUtils.log(TAG, msg + Log.getStackTraceString(t));
    }
}
