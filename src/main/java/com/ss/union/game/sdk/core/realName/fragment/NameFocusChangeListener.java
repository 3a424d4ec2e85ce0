/*
 * Reacts to RealNameFragment's name field gaining focus. It reports the name-input event each time
 * and hides the name error, so a new try starts clear. Losing focus does nothing.
 */
package com.ss.union.game.sdk.core.realName.fragment;

import android.view.View;

import com.ss.union.game.sdk.core.realName.tracking.RealNameTracker;

class NameFocusChangeListener implements View.OnFocusChangeListener {
    final RealNameFragment fragment;

    NameFocusChangeListener(RealNameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            RealNameTracker.reportNameInput();
            if (fragment.nameErrorText != null) {
                fragment.nameErrorText.setVisibility(View.GONE);
            }
        }
    }
}
