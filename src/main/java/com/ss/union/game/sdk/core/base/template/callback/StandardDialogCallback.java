package com.ss.union.game.sdk.core.base.template.callback;

import com.ss.union.game.sdk.common.dialog.BaseFragment;

/**
 * Clicks of StandardFragmentDialog. A click returning false closes the dialog.
 */
public interface StandardDialogCallback {

    void onInit(BaseFragment dialog);

    /**
     * Each click method returns true to keep the dialog open and false to close it.
     */
    boolean onBackClick(BaseFragment dialog);

    boolean onCloseClick(BaseFragment dialog);

    boolean onWeaknessClick(BaseFragment dialog);

    boolean onEnhanceClick(BaseFragment dialog);
}
