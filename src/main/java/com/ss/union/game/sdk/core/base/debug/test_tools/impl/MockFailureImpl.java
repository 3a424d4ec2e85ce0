/*
 * Singleton that stores a mock result code and message pair in TestToolsSp for three flows: login
 * through setFailure, bind and switch.
 */
package com.ss.union.game.sdk.core.base.debug.test_tools.impl;

import com.ss.union.game.sdk.core.base.debug.test_tools.api.FailureMockApi;
import com.ss.union.game.sdk.core.base.utils.TestToolsSp;

public class MockFailureImpl implements FailureMockApi {
    private MockFailureImpl() {

    }

    public static MockFailureImpl getInstance() {
        return FailureHolder.INSTANCE;
    }

    private static class FailureHolder {
        static MockFailureImpl INSTANCE = new MockFailureImpl();
    }

    @Override
    public void setFailure(int code, String message) {
        // The two values of a pair are written in turn. Each setter touches only its own flow's
        // pair and leaves the other two as they were.
        TestToolsSp.mockLoginFailureCode(code);
        TestToolsSp.mockLoginFailureMessage(message);
    }

    @Override
    public void setBindResult(int code, String message) {
        TestToolsSp.mockBindFailureCode(code);
        TestToolsSp.mockBindFailureMessage(message);

    }

    @Override
    public void setSwitchResult(int code, String message) {
        TestToolsSp.mockSwitchFailureCode(code);
        TestToolsSp.mockSwitchFailureMessage(message);
    }
}
