/*
 * Turns an exception thrown by a game callback into a crash event and an exception report, both
 * tagged with the module name.
 */
package com.ss.union.game.sdk.core.crash;

import com.ss.union.game.sdk.core.base.event.PageStater;
import com.ss.union.game.sdk.core.exception.ExceptionReporter;

import java.util.HashMap;
import java.util.Map;

public class CallbackStatisticsManager {


    public static void sendEvent(Throwable throwable, String callbackName, Module module, String ecpm) {
        // A null, empty or non-numeric ecpm fails to parse and stays 0, so the ecpm field is left
        // out. For example, "35" is added as given, while "" and "0" are not.
        int ecpmValue = 0;
        try {
            ecpmValue = Integer.parseInt(ecpm);
        } catch (Exception ignore) {
        }
        String exceptionType = throwable.getClass().getSimpleName();
        Map<String, String> event = new HashMap<>();
        event.put("crash_exception_type", exceptionType);
        event.put("crash_callback_path", callbackName);
        event.put("crash_module_tag", module.name());
        if (ecpmValue > 0) {
            event.put("crash_ad_preecpm", ecpm);
        }
        PageStater.onEvent("ohayoo_sdk_crash", event);
        ExceptionReporter.report(module.name(), throwable);
    }

    public enum Module {
        INIT,
        AD,
    }

}
