/*
 * Empties the name input when its clear button is tapped; the null check skips the reset if the
 * field was never bound.
 */
package com.ss.union.game.sdk.core.realName.fragment;

import android.view.View;

class ClearNameClickListener implements View.OnClickListener {
    final RealNameFragment fragment;

    ClearNameClickListener(RealNameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (null != fragment.nameEdit) {
            fragment.nameEdit.setText("");
        }
    }
}
