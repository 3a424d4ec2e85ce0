/*
 * Singleton that reads and sets the real-name, adult and can-play states. It uses device-scoped
 * storage when the login config says no user login, and account-scoped storage otherwise. The
 * getters read the live state from SdkSwitches, RealNameSpStorage and AntiAddictionStorage, while
 * the setters write mock flags through TestToolsSp.
 */
package com.ss.union.game.sdk.core.base.debug.test_tools.impl;

import com.ss.union.game.sdk.core.base.user.SdkSwitches;
import com.ss.union.game.sdk.core.base.config.ConfigManager;
import com.ss.union.game.sdk.core.base.debug.test_tools.api.IdentityMockApi;
import com.ss.union.game.sdk.core.base.utils.TestToolsSp;
import com.ss.union.game.sdk.core.antiaddiction.storage.AntiAddictionStorage;
import com.ss.union.game.sdk.core.realName.storage.RealNameSpStorage;

public class MockIdentifyImpl implements IdentityMockApi {

    private MockIdentifyImpl() {

    }

    /**
     * This is re-evaluated on every call. If the login config changes between a set and a get, the
     * two calls may address different scopes.
     */
    private boolean isNoUserLoginMode() {
        return ConfigManager.LoginConfig.isNoUserLogin();
    }

    public static MockIdentifyImpl getInstance() {
        return IdentityHolder.INSTANCE;
    }

    private static class IdentityHolder {
        static MockIdentifyImpl INSTANCE = new MockIdentifyImpl();
    }

    @Override
    public boolean isRealName() {
        return isNoUserLoginMode() ? RealNameSpStorage.DeviceIdentifyStore.isDeviceIdentified() : SdkSwitches.isAccountIdentified();
    }

    @Override
    public boolean isAdult() {
        return isNoUserLoginMode() ? RealNameSpStorage.DeviceIdentifyStore.isDeviceAdult() : SdkSwitches.isAccountAdult();
    }

    @Override
    public boolean isCanPlay() {
        // Can-play is the negation of the stored minor limit, so a scope with the limit set
        // reports false.
        return isNoUserLoginMode() ? !AntiAddictionStorage.DeviceStorage.isMinorLimit() : !AntiAddictionStorage.AccountStorage.isMinorLimit();
    }

    @Override
    public void setRealName(boolean value) {
        if (isNoUserLoginMode()) {
            TestToolsSp.mockDeviceIdentify(value);
        } else {
            TestToolsSp.mockAccountIdentify(value);
        }
    }

    @Override
    public void setAdult(boolean value) {
        if (isNoUserLoginMode()) {
            TestToolsSp.mockDeviceAdult(value);
        } else {
            TestToolsSp.mockAccountAdult(value);
        }
    }

    @Override
    public void setCanPlay(boolean value) {
        // The stored mock flag is the inverse of the given value.
        if (isNoUserLoginMode()) {
            // Example: setCanPlay(true) in no-user-login mode stores a device minor limit of
            // false.
            TestToolsSp.mockDeviceMinorLimit(!value);
        } else {
            TestToolsSp.mockAccountMinorLimit(!value);
        }
    }
}
