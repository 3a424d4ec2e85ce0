/*
 * Forwards each change of the can-play switch to the anti-addiction simulation fragment by passing
 * the new checked state, unchanged, to setCanPlay.
 */
package com.ss.union.game.sdk.core.base.debug.test_tools.ui;

import android.widget.CompoundButton;

class CanPlaySwitchListener implements CompoundButton.OnCheckedChangeListener {
    final AntiAddictionSimulateFragment fragment;

    CanPlaySwitchListener(AntiAddictionSimulateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        fragment.setCanPlay(isChecked);
    }
}
