/*
 * Writes SDK log lines to LogUtils under one fixed tag, prefixing each message with the caller's
 * tag and action. Nothing is written unless LogUtils.debug is on.
 */
package com.ss.union.game.sdk.ad.client_bidding.util;

import android.util.Log;

import foundation.engine.android.sdk.core.lib.util.log.LogUtils;

public class CBLogger {

    /**
     * Does nothing unless LogUtils.debug is set, so the message string is built only in debug
     * mode.
     */
    public static void logDebug(String tag, String action, String msg) {
        if (LogUtils.debug) {
            LogUtils.log("ClientBidingAD", tag + " " + action + " " + msg);
        }
    }

    /**
     * Same as logDebug; the four-argument overload below goes to logError instead.
     */
    public static void log(String tag, String action, String msg) {
        logDebug(tag, action, msg);
    }

    public static void log(String tag, String action, String msg, Throwable error) {
        logError(tag, action, msg, error);
    }

    /**
     * Adds a newline and the throwable's stack trace, as produced by Log.getStackTraceString,
     * after the message.
     */
    public static void logError(
            String tag, String action, String msg, Throwable error
    ) {
        if (LogUtils.debug) {
            LogUtils.log("ClientBidingAD",
                    tag + " " + action + " " + msg + "\n" +
                            Log.getStackTraceString(error)
            );
        }
    }
}
