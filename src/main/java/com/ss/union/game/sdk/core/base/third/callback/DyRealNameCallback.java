package com.ss.union.game.sdk.core.base.third.callback;

import com.ss.union.game.sdk.core.base.third.entity.DyRealNameEntity;

/**
 * Result of the real-name verification through Douyin.
 */
public interface DyRealNameCallback {
    /**
     * Carries the failure code and message; onSuccess gets the parsed entity instead.
     */
    void onFail(int code, String message);

    void onSuccess(DyRealNameEntity entity);
}
