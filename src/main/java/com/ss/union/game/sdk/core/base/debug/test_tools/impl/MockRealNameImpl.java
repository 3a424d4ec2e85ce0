/*
 * Singleton with a single action that clears the stored real-name identification by delegating to
 * RealNameApi.cleanIdentify.
 */
package com.ss.union.game.sdk.core.base.debug.test_tools.impl;

import com.ss.union.game.sdk.core.base.debug.test_tools.api.RealNameMockApi;
import com.ss.union.game.sdk.core.realName.api.RealNameApi;

public class MockRealNameImpl implements RealNameMockApi {
    private MockRealNameImpl() {

    }

    public static MockRealNameImpl getInstance() {
        return RealNameHolder.INSTANCE;
    }

    /**
     * Lazy holder idiom: the instance is built on the first getInstance call.
     */
    private static class RealNameHolder {
        static MockRealNameImpl INSTANCE = new MockRealNameImpl();
    }

    @Override
    public void clearRealNameInfo() {
        RealNameApi.cleanIdentify();
    }
}
