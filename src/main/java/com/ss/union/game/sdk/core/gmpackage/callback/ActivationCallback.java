/*
 * Notified after a successful code verification, before the code is saved.
 */
package com.ss.union.game.sdk.core.gmpackage.callback;

public interface ActivationCallback {
    void onActivated();
}
