package com.ss.union.game.sdk.core.realName.callback;

import com.ss.union.game.sdk.core.realName.entity.CheckDeviceRealNameInfo;

/**
 * Result of the device real-name query (identify_validate_info/device).
 */
public interface CheckDeviceRealNameCallback {
    void onFail(int code, String message);

    void onSuccess(CheckDeviceRealNameInfo info);
}
