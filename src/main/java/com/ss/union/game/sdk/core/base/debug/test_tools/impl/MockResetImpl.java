/*
 * Singleton offering three resets. It clears account data through SdkSwitches, or local real-name
 * data in both RealNameSpStorage and SdkSwitches, or everything SpUtils clears followed by the
 * account.
 */
package com.ss.union.game.sdk.core.base.debug.test_tools.impl;

import com.ss.union.game.sdk.core.base.user.SdkSwitches;
import com.ss.union.game.sdk.core.base.debug.test_tools.api.ResetApi;
import com.ss.union.game.sdk.core.realName.storage.RealNameSpStorage;

import support.common.lib.core.base.shared.util.SpUtils;

public class MockResetImpl implements ResetApi {
    private MockResetImpl() {

    }

    public static MockResetImpl getInstance() {
        return ResetHolder.INSTANCE;
    }

    private static class ResetHolder {
        static MockResetImpl INSTANCE = new MockResetImpl();
    }

    @Override
    public void clearAccountInfo() {
        SdkSwitches.clearAccount();
    }

    @Override
    public void clearLocalDeviceInfo() {
        RealNameSpStorage.clear();
        SdkSwitches.clearRealName();
    }

    @Override
    public void clearSandboxInfo() {
        // SdkSwitches.clearAccount is still called after the SpUtils wipe, so the account reset
        // does not depend on what clearAll covers.
        SpUtils.clearAll();
        SdkSwitches.clearAccount();
    }
}
