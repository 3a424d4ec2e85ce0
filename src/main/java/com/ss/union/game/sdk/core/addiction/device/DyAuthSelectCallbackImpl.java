/*
 * Receives the choice from the Dy quick-auth dialog. Accepting starts the Dy real-name call on the
 * activity captured by QuickAuthSelectListener, with DyRealNameResultCallback taking the result;
 * declining goes straight back to checkDeviceAntiAddiction.
 */
package com.ss.union.game.sdk.core.addiction.device;

import android.app.Activity;

import com.ss.union.game.sdk.core.base.third.OauthManager;
import com.ss.union.game.sdk.core.base.third.callback.DyAuthSelectCallback;

class DyAuthSelectCallbackImpl implements DyAuthSelectCallback {
    final QuickAuthSelectListener controller;
    final Activity activity;

    DyAuthSelectCallbackImpl(QuickAuthSelectListener controller, Activity activity) {
        this.controller = controller;
        this.activity = activity;
    }

    @Override
    public void useDyAuth() {
        OauthManager.init().dyRealName(activity, null, null, new DyRealNameResultCallback(this));
    }

    @Override
    public void noUseDyAuth() {
        controller.controller.checkDeviceAntiAddiction();
    }
}
