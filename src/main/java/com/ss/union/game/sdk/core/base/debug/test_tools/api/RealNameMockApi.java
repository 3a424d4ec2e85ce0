package com.ss.union.game.sdk.core.base.debug.test_tools.api;

/**
 * Clears the test real-name on the server.
 */
public interface RealNameMockApi {
    /**
     * Acts on the server rather than on local data.
     */
    void clearRealNameInfo();
}
