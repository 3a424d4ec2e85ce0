/*
 * Upgrade dialog callback for AppUpgradeInitTask. Both confirm and cancel finish the task, so
 * either choice lets startup continue.
 */
package com.ss.union.game.sdk.core.base.init.startup;

import com.ss.union.game.sdk.core.updater.listener.UpgradeDialogCallback;

class UpgradeDialogListener implements UpgradeDialogCallback {
    final AppUpgradeInitTask owner;

    UpgradeDialogListener(AppUpgradeInitTask owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm() {
        owner.finish();
    }

    @Override
    public void onCancel() {
        owner.finish();
    }
}
