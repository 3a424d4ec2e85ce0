/*
 * Starts the optional push module by calling a static init on its manager class by name, passing
 * the Application. If Reflector throws, the stack trace is logged and startup continues.
 */
package com.ss.union.game.sdk.core.base.component;

import android.app.Application;

import com.ss.union.game.sdk.core.base.utils.LogCoreUtils;

import lib.common.base.core.support.toolkit.util.reflect.Reflector;
import lib.common.base.core.support.toolkit.util.reflect.ReflectorException;

public class PushComponent {
    private static final String PUSH_CLASS_NAME = "com.ss.union.game.sdk.push.LGPushManager";

    public static void init(Application application) {
        try {
            Reflector.onClass(PUSH_CLASS_NAME).call("init", application);
        } catch (ReflectorException e) {
            LogCoreUtils.logInit("No Push component is connected... " + android.util.Log.getStackTraceString(e));
        }
    }

}
