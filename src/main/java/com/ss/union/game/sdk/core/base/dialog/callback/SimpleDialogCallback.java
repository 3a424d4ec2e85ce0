/*
 * Routes only the enhance click, to onConfirm; back, close and weakness return false and onInit
 * does nothing.
 */
package com.ss.union.game.sdk.core.base.dialog.callback;

import com.ss.union.game.sdk.common.dialog.BaseFragment;
import com.ss.union.game.sdk.core.base.template.callback.StandardDialogCallback;

/**
 * The enhance click ends in onConfirm; every click closes the dialog by default.
 */
public class SimpleDialogCallback implements StandardDialogCallback {

    /**
     * Override to act on the enhance click; its return becomes onEnhanceClick's result.
     */
    public boolean onConfirm(BaseFragment dialog) {
        return false;
    }

    @Override
    public void onInit(BaseFragment dialog) {
    }

    @Override
    public boolean onBackClick(BaseFragment dialog) {
        // Not routed to onConfirm, so overriding onConfirm alone leaves back, close and weakness
        // returning false.
        return false;
    }

    @Override
    public boolean onCloseClick(BaseFragment dialog) {
        return false;
    }

    @Override
    public boolean onWeaknessClick(BaseFragment dialog) {
        return false;
    }

    @Override
    public boolean onEnhanceClick(BaseFragment dialog) {
        return onConfirm(dialog);
    }
}
