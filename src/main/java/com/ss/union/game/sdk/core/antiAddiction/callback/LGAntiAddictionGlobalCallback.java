package com.ss.union.game.sdk.core.antiAddiction.callback;

/**
 * Tells the game that the play time has run out.
 */
public interface LGAntiAddictionGlobalCallback {
    /**
     * Raised through RealNameManagerImpl when the play-time countdown finishes.
     */
    void onTriggerAntiAddiction();
}
