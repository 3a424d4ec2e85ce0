/*
 * Static entry point to the debug test tools. One method opens the tools screen, and the others
 * return the singleton mock implementations for account reset, real-name, domain, identity and
 * failure simulation.
 */
package com.ss.union.game.sdk.core.base.debug.test_tools;

import android.support.annotation.Keep;

import com.ss.union.game.sdk.core.base.debug.test_tools.impl.MockDomainImpl;
import com.ss.union.game.sdk.core.base.debug.test_tools.impl.MockFailureImpl;
import com.ss.union.game.sdk.core.base.debug.test_tools.impl.MockIdentifyImpl;
import com.ss.union.game.sdk.core.base.debug.test_tools.impl.MockRealNameImpl;
import com.ss.union.game.sdk.core.base.debug.test_tools.impl.MockResetImpl;
import com.ss.union.game.sdk.core.base.debug.test_tools.api.DomainMockApi;
import com.ss.union.game.sdk.core.base.debug.test_tools.api.FailureMockApi;
import com.ss.union.game.sdk.core.base.debug.test_tools.api.IdentityMockApi;
import com.ss.union.game.sdk.core.base.debug.test_tools.api.ResetApi;
import com.ss.union.game.sdk.core.base.debug.test_tools.ui.TestToolsFragment;

public class LGTestToolsManager {

    @Keep
    public static void showTestToolsUi() {
        TestToolsFragment.show();
    }

    public static ResetApi getAccountTools() {
        return MockResetImpl.getInstance();
    }

    /**
     * Unlike the other getters, this one returns the concrete class and not an interface type.
     */
    public static MockRealNameImpl getRealNameTools() {
        return MockRealNameImpl.getInstance();
    }

    public static DomainMockApi getDomainTools() {
        return MockDomainImpl.getInstance();
    }

    public static IdentityMockApi getIdentifyTools() {

        return MockIdentifyImpl.getInstance();
    }

    public static FailureMockApi getFailureTools() {
        return MockFailureImpl.getInstance();
    }
}
