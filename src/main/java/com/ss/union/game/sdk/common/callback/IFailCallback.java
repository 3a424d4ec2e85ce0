/*
 * Single-method callback for reporting a failure as a numeric code with a message.
 */
package com.ss.union.game.sdk.common.callback;

public interface IFailCallback {
    void onFail(int code, String message);
}
