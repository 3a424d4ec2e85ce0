package com.ss.union.game.sdk.core.antiAddiction.callback;

/**
 * Result of the anti-addiction check: 0 not initialised, 1 passed, 2 blocked.
 */
public interface LGAntiAddictionResultCallback {
    /**
     * result is 0, 1 or 2, with the meanings listed above.
     */
    void onTriggerAntiAddictionResult(int result);
}
