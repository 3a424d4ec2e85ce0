package com.ss.union.game.sdk.core.base.debug.test_tools.api;

/**
 * Simulated results of the login, bind and switch flows.
 */
public interface FailureMockApi {
    /**
     * Sets the simulated login result; code and message go as given.
     */
    void setFailure(int code, String message);

    void setBindResult(int code, String message);

    void setSwitchResult(int code, String message);
}
