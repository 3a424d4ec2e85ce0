/*
 * Builds debug log lines for the ad adapter classes by joining the destination tag, the code id
 * and the message with single spaces, all under one fixed tag.
 */
package com.ss.union.game.sdk.ad.ylh;

import android.util.Log;

import foundation.engine.android.sdk.core.lib.util.log.LogUtils;

/**
 * Output goes only through LogUtils and is written only while LogUtils.debug is true.
 */
class AdLogger {
    public static void log(String destinationTag, String codeId, String msg) {
        if (LogUtils.debug) {
            LogUtils.log("ClientBidingAD_YLH", destinationTag + " " + codeId + " " + msg);
        }
    }

    /**
     * Same line format as log, with the throwable's stack trace added after a newline.
     */
    public static void logWithStack(String destinationTag, String codeId, String msg, Throwable e) {
        if (LogUtils.debug){
            LogUtils.log("ClientBidingAD_YLH", destinationTag + " " + codeId
                    + " " + msg + " \n " + Log.getStackTraceString(e));
        }
    }
}
