/*
 * Starts the account module through reflection and checks whether its class can be found by name.
 * isReady caches only a positive answer in accountAvailable. After the first success it returns
 * true with no lookup, while each failure retries the lookup.
 */
package com.ss.union.game.sdk.core.base.component;

import com.ss.union.game.sdk.core.base.utils.LogCoreUtils;

import lib.common.base.core.support.toolkit.util.reflect.Reflector;
import lib.common.base.core.support.toolkit.util.reflect.ReflectorException;

public class SdkComponentState {
    private static final String ACCOUNT_CLASS_NAME = "com.ss.union.game.sdk.LGAccountManager";

    private static boolean accountAvailable = false;

    public static void init() {
        try {
            Reflector.onClass(ACCOUNT_CLASS_NAME).call("init");
        } catch (ReflectorException e) {
            LogCoreUtils.logInit("No Account component is connected... " + android.util.Log.getStackTraceString(e));
        }
    }

    public static boolean isReady() {
        if (accountAvailable) {
            return true;
        }
        try {
            Reflector.onClass(ACCOUNT_CLASS_NAME);
            accountAvailable = true;
            return true;
        } catch (ReflectorException e) {
            return false;
        }
    }
}
