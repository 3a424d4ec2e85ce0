package com.ss.union.game.sdk.core.base.third.callback;

/**
 * The player's choice on the Douyin quick-auth screen.
 */
public interface DyAuthSelectCallback {
    /**
     * The player agreed to the Douyin quick auth; noUseDyAuth is the refusal.
     */
    void useDyAuth();

    void noUseDyAuth();
}
