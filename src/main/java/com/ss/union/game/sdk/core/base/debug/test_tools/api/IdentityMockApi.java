package com.ss.union.game.sdk.core.base.debug.test_tools.api;

/**
 * Simulated real-name, adult and can-play state read back by the anti-addiction checks.
 */
public interface IdentityMockApi {
    boolean isRealName();

    boolean isAdult();

    boolean isCanPlay();

    /**
     * Each setter changes one flag, which the matching getter reads back.
     */
    void setRealName(boolean realName);

    void setAdult(boolean adult);

    void setCanPlay(boolean canPlay);
}
