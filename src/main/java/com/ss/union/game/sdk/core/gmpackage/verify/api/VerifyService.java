package com.ss.union.game.sdk.core.gmpackage.verify.api;

import com.ss.union.game.sdk.core.gmpackage.callback.VerifyCallback;

/**
 * Checks an activation code with the server.
 */
public interface VerifyService {
    /**
     * The result arrives through the callback, not as a return value.
     */
    void verify(String code, VerifyCallback callback);
}
