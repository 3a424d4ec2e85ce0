/*
 * Handles verification of a saved GM package code. Success finishes the GmPackageInitTask. Failure
 * code 70101 reopens activation with a retry listener that finishes the same task. Any other code
 * calls showLock without finishing it.
 */
package com.ss.union.game.sdk.core.base.init.startup;

import com.ss.union.game.sdk.core.base.utils.LogCoreUtils;
import com.ss.union.game.sdk.core.gmpackage.GmPackageManager;
import com.ss.union.game.sdk.core.gmpackage.callback.VerifyCallback;

class GmActivationCodeListener implements VerifyCallback {
    final GmPackageInitTask owner;

    GmActivationCodeListener(GmPackageInitTask owner) {
        this.owner = owner;
    }

    @Override
    public void onVerified() {
        LogCoreUtils.logGmPackage("Gm Package has activation code，verify onSuccess");
        owner.finish();
    }

    @Override
    public void onFail(int code, String message) {
        LogCoreUtils.logGmPackage("Gm Package has activation code，verify onFail code = " + code + "--message = " + message);
        if (code == 70101) {
            GmPackageManager.showActivation(new GmActivationRetryListener(this));
        } else {
            GmPackageManager.showLock();
        }
    }
}
