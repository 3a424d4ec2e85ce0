/*
 * Writes SDK log lines to the Android log under tags built from tagPrefix. The many variants end
 * in log(tag, msg) or e(tag, msg).
 */
package foundation.engine.android.sdk.core.lib.util.log;

import android.util.Log;

/**
 * SDK logging. Debug output is written only while {@code debug} is true; errors are always written.
 */
public class LogUtils {

    /**
     * Public and mutable, so any caller can switch debug output on or off at runtime.
     */
    public static boolean debug = false;

    public static String tagPrefix = "LGSDK";

    public static void log(String msg) {
        log(tagPrefix, msg);
    }

    public static void log(String tag, String msg) {
        if (debug) {
            // String.valueOf turns a null message into "null" rather than failing.
            Log.d(buildTag(tag), String.valueOf(msg));
        }
    }

    public static void debug(String msg) {
        log(tagPrefix, msg);
    }

    public static void logDefault(String msg) {
        log(tagPrefix, msg);
    }

    public static void logMessage(String msg) {
        log(tagPrefix, msg);
    }

    public static void logWithTag(String tag, String msg) {
        log(tag, msg);
    }

    public static void print(String tag, String msg) {
        log(tag, msg);
    }

    public static void logDebug(String tag, String msg) {
        log(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(buildTag(tag), String.valueOf(msg));
    }

    public static void logError(String tag, String msg) {
        e(tag, msg);
    }

    public static void logError(Throwable t) {
        // Uses tagPrefix directly, without buildTag, and prints the full stack trace.
        Log.e(tagPrefix, Log.getStackTraceString(t));
    }

    private static String buildTag(String tag) {
        // E.g. tag "Pay" becomes "LGSDK-Pay", while a tag equal to the prefix stays "LGSDK"
        // instead of "LGSDK-LGSDK".
        return tagPrefix.equals(tag) ? tag : tagPrefix + "-" + tag;
    }
}
