/*
 * Singleton that reports the current domain environment and host from LGUris. It also reads and
 * writes the domain-switch, mock-data and mock-domain settings held in TestToolsSp.
 */
package com.ss.union.game.sdk.core.base.debug.test_tools.impl;

import com.ss.union.game.sdk.core.base.constant.LGUris;
import com.ss.union.game.sdk.core.base.debug.test_tools.api.DomainMockApi;
import com.ss.union.game.sdk.core.base.utils.TestToolsSp;

public class MockDomainImpl implements DomainMockApi {
    private MockDomainImpl() {

    }

    public static MockDomainImpl getInstance() {
        return DomainHolder.INSTANCE;
    }

    /**
     * The holder class delays creating the instance until getInstance first runs. JVM class
     * initialization makes that creation happen once, even across threads.
     */
    private static class DomainHolder {
        static MockDomainImpl INSTANCE = new MockDomainImpl();
    }

    @Override
    public LGUris.CurrentDomainEnv getEnv() {
        return LGUris.getCurrentDomainEnum();
    }

    @Override
    public String getHost() {
        return LGUris.path("");
    }

    @Override
    public boolean isSimulateEnabled() {
        return TestToolsSp.mockDataEnable();
    }

    @Override
    public boolean isDomainEnabled() {
        return TestToolsSp.domainSwitchEnable();
    }

    @Override
    public void setDomainEnv(LGUris.CurrentDomainEnv domain) {
        // A null domain throws a NullPointerException before anything is stored.
        TestToolsSp.putMockDomain(domain.getDomainStr());
    }

    @Override
    public void setTestMode(boolean value) {
        TestToolsSp.setDomainSwitchEnable(value);
    }

    @Override
    public void setSimulateEnabled(boolean value) {
        TestToolsSp.setMockDataEnable(value);
    }
}
