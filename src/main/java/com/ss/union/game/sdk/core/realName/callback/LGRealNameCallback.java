package com.ss.union.game.sdk.core.realName.callback;

import com.ss.union.game.sdk.core.realName.entity.LGRealNameRewardInfo;

/**
 * Result of a real-name verification. rewardInfo is null when no award is configured.
 */
public interface LGRealNameCallback {
    /**
     * Also called when a response lacks data, with code 10007.
     */
    void onFail(int code, String message);

    void onSuccess(boolean isRealNameValid, boolean isAdult, LGRealNameRewardInfo rewardInfo);
}
