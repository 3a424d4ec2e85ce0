/*
 * Forwards each change of the real-name switch to the anti-addiction simulation fragment, handing
 * the new checked state straight to setRealName.
 */
package com.ss.union.game.sdk.core.base.debug.test_tools.ui;

import android.widget.CompoundButton;

class RealNameSwitchListener implements CompoundButton.OnCheckedChangeListener {

    final AntiAddictionSimulateFragment fragment;

    RealNameSwitchListener(AntiAddictionSimulateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        fragment.setRealName(isChecked);
    }
}
