/*
 * Dialog callback for EnvTipInitTask. When the sandbox dialog is dismissed, it finishes the task
 * and then returns the base class's result.
 */
package com.ss.union.game.sdk.core.base.init.startup;

import com.ss.union.game.sdk.common.dialog.BaseFragment;
import com.ss.union.game.sdk.core.base.dialog.callback.FragmentCallback;

class EnvTipDialogListener extends FragmentCallback {
    final EnvTipInitTask owner;

    EnvTipDialogListener(EnvTipInitTask owner) {
        this.owner = owner;
    }

    @Override
    public boolean onDismiss(BaseFragment dialog) {
        owner.finish();
        return super.onDismiss(dialog);
    }
}
