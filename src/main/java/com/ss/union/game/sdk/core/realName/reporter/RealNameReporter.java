package com.ss.union.game.sdk.core.realName.reporter;

import com.ss.union.game.sdk.core.base.account.model.User;
import com.ss.union.game.sdk.core.base.event.EventJSONHeaders;
import com.ss.union.game.sdk.core.base.user.SdkSwitches;

/**
 * Keeps the real-name state in the common event headers, so every event carries it.
 */
public class RealNameReporter {

    /**
     * report and syncDevice make the same update.
     */
    public static void report(boolean isAdult) {
        EventJSONHeaders.getInstance().updateDeviceAdultInfo(isAdult);
    }

    /**
     * The account's user id is its open id; no account type is known here, so none is sent.
     */
    public static void syncUser(User user) {
        // Reads the adult flag from SdkSwitches, so setRealNameState must run first; user must not
        // be null.
        EventJSONHeaders.getInstance().updateUserInfo(user.userId, null, SdkSwitches.isAdult());
    }

    public static void syncDevice(boolean isAdult) {
        EventJSONHeaders.getInstance().updateDeviceAdultInfo(isAdult);
    }
}
