package com.ss.union.game.sdk.core.base.debug.test_tools.impl;

import com.ss.union.game.sdk.core.base.constant.LGUris;
import com.ss.union.game.sdk.core.base.debug.test_tools.api.DomainMockApi;
import com.ss.union.game.sdk.core.base.utils.TestToolsSp;

/**
 * Reads the current domain from LGUris and writes domain mock settings to test-tool preferences.
 */
public class MockDomainImpl implements DomainMockApi {
    private MockDomainImpl() {

    }

    public static MockDomainImpl getInstance() {
        return DomainHolder.INSTANCE;
    }

    private static class DomainHolder {
        static MockDomainImpl INSTANCE = new MockDomainImpl();
    }

    @Override
    public LGUris.CurrentDomainEnv getCurrentDomain() {
        return LGUris.getCurrentDomainEnum();
    }

    @Override
    public String getDomainPath() {
        // An empty sub-path yields just the domain's base path.
        return LGUris.path("");
    }

    @Override
    public boolean isMockDataEnabled() {
        return TestToolsSp.mockDataEnable();
    }

    @Override
    public boolean isDomainSwitchEnabled() {
        return TestToolsSp.domainSwitchEnable();
    }

    @Override
    public void setMockDomain(LGUris.CurrentDomainEnv domain) {
        // Only the domain's string form is stored; a null domain throws here.
        TestToolsSp.putMockDomain(domain.getDomainStr());
    }

    @Override
    public void setDomainSwitchEnabled(boolean value) {
        TestToolsSp.setDomainSwitchEnable(value);
    }

    @Override
    public void setMockDataEnabled(boolean value) {
        TestToolsSp.setMockDataEnable(value);
    }
}
