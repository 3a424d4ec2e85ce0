/*
 * Empties the ID-card input when its clear button is tapped; the null check skips the reset if the
 * field was never bound.
 */
package com.ss.union.game.sdk.core.realName.fragment;

import android.view.View;

class ClearCardClickListener implements View.OnClickListener {
    final RealNameFragment fragment;

    ClearCardClickListener(RealNameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (null != fragment.cardEdit) {
            fragment.cardEdit.setText("");
        }
    }
}
