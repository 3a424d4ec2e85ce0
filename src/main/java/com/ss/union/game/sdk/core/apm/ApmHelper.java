package com.ss.union.game.sdk.core.apm;

/**
 * Start of performance monitoring. No APM SDK is linked into this build, so starting only records
 * that monitoring was asked for.
 */
public class ApmHelper {
    private static boolean started;
    private static boolean debug;

    /**
     * Only the first call counts; later calls keep the first debug flag.
     */
    public static synchronized void start(boolean debug) {
        if (started) {
            return;
        }
        started = true;
        ApmHelper.debug = debug;
    }
}
