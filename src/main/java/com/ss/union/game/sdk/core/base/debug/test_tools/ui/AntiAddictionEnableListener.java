package com.ss.union.game.sdk.core.base.debug.test_tools.ui;

import android.widget.CompoundButton;

class AntiAddictionEnableListener implements CompoundButton.OnCheckedChangeListener {

    final AntiAddictionSimulateFragment fragment;

    AntiAddictionEnableListener(AntiAddictionSimulateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A checked switch turns on simulated real name; unchecked turns it off.
        fragment.setRealName(isChecked);
    }
}
