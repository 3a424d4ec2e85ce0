/*
 * Activation callback used when no code was saved; a successful activation finishes the
 * GmPackageInitTask.
 */
package com.ss.union.game.sdk.core.base.init.startup;

import com.ss.union.game.sdk.core.gmpackage.callback.ActivationCallback;

class GmActivationListener implements ActivationCallback {
    final GmPackageInitTask owner;

    GmActivationListener(GmPackageInitTask owner) {
        this.owner = owner;
    }

    @Override
    public void onActivated() {
        owner.finish();
    }
}
