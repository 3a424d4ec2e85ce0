package com.ss.union.game.sdk.core.base.debug.test_tools.api;

import com.ss.union.game.sdk.core.base.constant.LGUris;

/**
 * Simulation switch, test-mode switch and the server domain used by the test tools.
 */
public interface DomainMockApi {
    boolean isSimulateEnabled();

    boolean isDomainEnabled();

    String getHost();

    LGUris.CurrentDomainEnv getEnv();

    /**
     * Sets the environment that getEnv returns; getHost gives the server domain the test tools
     * use.
     */
    void setDomainEnv(LGUris.CurrentDomainEnv env);

    void setSimulateEnabled(boolean enable);

    void setTestMode(boolean enable);
}
