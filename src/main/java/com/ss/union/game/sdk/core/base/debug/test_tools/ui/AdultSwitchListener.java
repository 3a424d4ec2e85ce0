/*
 * Forwards each change of the adult switch to the anti-addiction simulation fragment, passing the
 * new checked state straight to setAdult with no other handling.
 */
package com.ss.union.game.sdk.core.base.debug.test_tools.ui;

import android.widget.CompoundButton;

class AdultSwitchListener implements CompoundButton.OnCheckedChangeListener {

    final AntiAddictionSimulateFragment fragment;

    AdultSwitchListener(AntiAddictionSimulateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        fragment.setAdult(isChecked);
    }
}
