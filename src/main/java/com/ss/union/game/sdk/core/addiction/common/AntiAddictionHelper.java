package com.ss.union.game.sdk.core.addiction.common;

import com.ss.union.game.sdk.core.realName.RealNameManagerImpl;

/**
 * Passes anti-addiction events from shared code to the real-name manager.
 */
public class AntiAddictionHelper {

    /**
     * The play-time countdown has run out: tell the game through its global callback.
     */
    public static void onCountdownFinished() {
        RealNameManagerImpl.getInstance().triggerAntiAddiction();
    }
}
