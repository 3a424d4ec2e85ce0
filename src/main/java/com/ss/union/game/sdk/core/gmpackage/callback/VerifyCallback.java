/*
 * Reports verification: onVerified on success, or onFail inherited from IFailCallback.
 */
package com.ss.union.game.sdk.core.gmpackage.callback;

import com.ss.union.game.sdk.common.callback.IFailCallback;

public interface VerifyCallback extends IFailCallback {
    void onVerified();
}
