/*
 * Retry callback used after code 70101. Activation finishes the task, reached through the code
 * listener's owner field.
 */
package com.ss.union.game.sdk.core.base.init.startup;

import com.ss.union.game.sdk.core.gmpackage.callback.ActivationCallback;

class GmActivationRetryListener implements ActivationCallback {
    final GmActivationCodeListener owner;

    GmActivationRetryListener(GmActivationCodeListener owner) {
        this.owner = owner;
    }

    @Override
    public void onActivated() {
        owner.owner.finish();
    }
}
