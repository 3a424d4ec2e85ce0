package com.ss.union.game.sdk.core.init.callback;

/**
 * The game's init result: the ids AppLog gave on success, or a code and message on failure.
 */
public interface LGSdkInitCallback {

    void onInitSuccess(String did, String iid, String ssid, String uuid);

    void onInitFailed(int code, String message);
}
