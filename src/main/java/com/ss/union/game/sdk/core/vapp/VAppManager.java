package com.ss.union.game.sdk.core.vapp;

/**
 * The community entry (float ball); it may start once AppLog has its ids.
 */
public class VAppManager {
    private static boolean appLogReady;

    public static void onAppLogReady() {
        // Set once and never cleared here.
        appLogReady = true;
    }
}
