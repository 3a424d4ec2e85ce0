package com.ss.union.game.sdk.core.addiction.common;

import com.ss.union.game.sdk.core.realName.RealNameManagerImpl;
import com.ss.union.game.sdk.core.realName.storage.RealNameSpStorage;

public class AntiAddictionHelper {

    /**
     * The play-time countdown has run out: tell the game through its global callback, unless the
     * device was verified as an adult meanwhile (then no block page shows and play goes on).
     */
    public static void onCountdownFinished() {
        if (RealNameSpStorage.DeviceIdentifyStore.isDeviceIdentified()
                && RealNameSpStorage.DeviceIdentifyStore.isDeviceAdult()) {
            return;
        }
        RealNameManagerImpl.getInstance().triggerAntiAddiction();
    }
}
