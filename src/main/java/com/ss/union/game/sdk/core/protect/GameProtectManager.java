package com.ss.union.game.sdk.core.protect;

/**
 * Game protection (anti-cheat) setup: the app id and mode at init, then the AppLog device ids.
 */
public class GameProtectManager {
    private static String appId;
    private static boolean debug;
    private static boolean noUserLogin;
    private static String did;
    private static String iid;

    /**
     * Called at init; setDeviceInfo comes later from AppLog, so did and iid are null until then.
     */
    public static void init(String appId, boolean debug, boolean noUserLogin) {
        GameProtectManager.appId = appId;
        GameProtectManager.debug = debug;
        GameProtectManager.noUserLogin = noUserLogin;
    }

    public static void setDeviceInfo(String did, String iid) {
        GameProtectManager.did = did;
        GameProtectManager.iid = iid;
    }
}
