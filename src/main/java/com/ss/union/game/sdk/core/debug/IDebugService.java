package com.ss.union.game.sdk.core.debug;

/**
 * Debug entry points of the SDK.
 */
public interface IDebugService {
    String getSdkVersion();

    void showSdkVersion();
}
