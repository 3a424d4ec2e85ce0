/*
 * Receives the server's verdict on a code typed into GMPackageActivationCodeFragment and drives
 * that fragment. Both outcomes first hide its loading state. Failure either shows the tips or
 * swaps to the lock screen. Success notifies the activation callback, stores the code and closes
 * the dialog.
 */
package com.ss.union.game.sdk.core.gm_package.ui;

import com.ss.union.game.sdk.core.base.utils.LogCoreUtils;
import com.ss.union.game.sdk.core.gmpackage.GmPackageManager;
import com.ss.union.game.sdk.core.gmpackage.callback.VerifyCallback;

class ActivationResultHandler implements VerifyCallback {
    final String code;
    final GMPackageActivationCodeFragment fragment;

    ActivationResultHandler(GMPackageActivationCodeFragment fragment, String str) {
        this.fragment = fragment;
        this.code = str;
    }

    @Override // com.ss.union.game.sdk.common.callback.IFailCallback
    public void onFail(int i, String str) {
        this.fragment.hideLoading();
        // Logs only whether an activation callback is attached, not the error code or message.
        LogCoreUtils.logGmPackage("activation verify fail " + (this.fragment.callback == null));
        // 70101 only shows the tips; any other failure locks the game
        if (i == 70101) {
            this.fragment.setTipsVisible(true);
        } else {
            this.fragment.navigation(GmPackageLockFragment.create());
        }
    }

    @Override // com.ss.union.game.sdk.core.gmpackage.callback.VerifyCallback
    public void onVerified() {
        this.fragment.hideLoading();
        LogCoreUtils.logGmPackage("activation verify success callback is null ? " + (this.fragment.callback == null));
        if (this.fragment.callback != null) {
            this.fragment.callback.onActivated();
        }
        // The code is written here only after the server accepted it, and after the callback has
        // run.
        GmPackageManager.saveCode(this.code);
        this.fragment.back();
    }
}
