package com.ss.union.game.sdk.core.base.debug.test_tools.api;

/**
 * Clears the local account, the local device info or all sandbox data.
 */
public interface ResetApi {
    /**
     * Three separate resets; a caller picks the one it needs.
     */
    void clearAccountInfo();

    void clearLocalDeviceInfo();

    void clearSandboxInfo();
}
