package com.ss.union.game.sdk.core.base.uid;

/**
 * Receives the uid, or null when it could not be had.
 */
public interface IUidCallback {
    /**
     * Check for null before unboxing; null means no uid could be had.
     */
    void onResponse(Long uid);
}
