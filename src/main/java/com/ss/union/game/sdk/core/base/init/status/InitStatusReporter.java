/*
 * Sends init events through PageStater, all under one event name: a result event keyed
 * initialization_result and a real-name event keyed initialization_realname_status. The real-name
 * flags come from the device identity store when the login config says no user login, and from
 * SdkSwitches otherwise.
 */
package com.ss.union.game.sdk.core.base.init.status;

import com.ss.union.game.sdk.core.base.user.SdkSwitches;
import com.ss.union.game.sdk.core.base.config.ConfigManager;
import com.ss.union.game.sdk.core.base.event.PageStater;
import com.ss.union.game.sdk.core.realName.storage.RealNameSpStorage;

import java.util.HashMap;
import java.util.Map;

/**
 * Reporter for SDK initialization status
 */
public class InitStatusReporter {

    private static final String EVENT_NAME = "ohayoo_sdk_initialization";

    /**
     * Reports the real-name status of the current user
     */
    public static void reportInitStatus() {
        // Sends only the real-name event; none of the result events is sent from here.
        reportRealNameStatus();
    }

    public static void reportNoNetwork() {
        sendResultEvent("fail_no_network");
    }

    public static void reportParamError() {
        sendResultEvent("fail_parameter_error");
    }

    public static void reportSuccess() {
        sendResultEvent("success");
    }

    private static void reportRealNameStatus() {
        // Both sources yield the same two flags, so reportRealNameState maps them to one of three
        // values in the same way.
        if (ConfigManager.LoginConfig.isNoUserLogin()) {
            reportRealNameState(RealNameSpStorage.DeviceIdentifyStore.isDeviceIdentified(),
                    RealNameSpStorage.DeviceIdentifyStore.isDeviceAdult());
        } else {
            reportRealNameState(SdkSwitches.isRealNameVerified(), SdkSwitches.isAdult());
        }
    }

    private static void reportAdult() {
        sendRealNameEvent("adult");
    }

    private static void reportMinor() {
        sendRealNameEvent("minor");
    }

    private static void reportUnnamed() {
        sendRealNameEvent("unnamed");
    }


    private static void reportRealNameState(boolean isRealNamed, boolean isAdult) {

        // Unnamed wins regardless of the adult flag: (false, true) reports unnamed, (true, true)
        // reports adult and (true, false) reports minor.
        if (isRealNamed) {
            if (isAdult) {
                reportAdult();
            } else {
                reportMinor();
            }
        } else {
            reportUnnamed();
        }
    }

    // ========================================================================
    // Internal
    // ========================================================================

    private static void sendResultEvent(String result) {
        // A fresh map is built for each call and holds just one key, so each event carries a
        // single parameter.
        Map<String, String> params = new HashMap<>();
        params.put("initialization_result", result);
        PageStater.onEvent(EVENT_NAME, params);
    }

    private static void sendRealNameEvent(String result) {
        Map<String, String> params = new HashMap<>();
        params.put("initialization_realname_status", result);
        PageStater.onEvent(EVENT_NAME, params);
    }
}
