/*
 * Tells which button closed the upgrade tip: confirm or cancel.
 */
package com.ss.union.game.sdk.core.updater.listener;

public interface UpgradeDialogCallback {
    void onConfirm();

    void onCancel();
}
