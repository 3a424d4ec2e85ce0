/*
 * Funnels back, close, weakness and enhance clicks into one overridable onDismiss; onInit does
 * nothing.
 */
package com.ss.union.game.sdk.core.base.dialog.callback;

import com.ss.union.game.sdk.common.dialog.BaseFragment;
import com.ss.union.game.sdk.core.base.template.callback.StandardDialogCallback;

/**
 * Every click ends in onDismiss; by default the dialog then closes.
 */
public class FragmentCallback implements StandardDialogCallback {

    /**
     * Override this to handle all four clicks in one place; its return becomes each click
     * handler's result, false unless changed.
     */
    public boolean onDismiss(BaseFragment dialog) {
        return false;
    }

    @Override
    public void onInit(BaseFragment dialog) {
    }

    @Override
    public boolean onBackClick(BaseFragment dialog) {
        return onDismiss(dialog);
    }

    @Override
    public boolean onCloseClick(BaseFragment dialog) {
        return onDismiss(dialog);
    }

    @Override
    public boolean onWeaknessClick(BaseFragment dialog) {
        return onDismiss(dialog);
    }

    @Override
    public boolean onEnhanceClick(BaseFragment dialog) {
        return onDismiss(dialog);
    }
}
