/*
 * Handles the simulate switch on the main screen: it stores the new on/off value in the domain
 * tools, then has TestToolsFragment show or hide the simulate section to match.
 */
package com.ss.union.game.sdk.core.base.debug.test_tools.ui;

import android.widget.CompoundButton;

import com.ss.union.game.sdk.core.base.debug.test_tools.LGTestToolsManager;

class SimulateSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final TestToolsFragment fragment;

    SimulateSwitchListener(TestToolsFragment testToolsFragment) {
        fragment = testToolsFragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        LGTestToolsManager.getDomainTools().setSimulateEnabled(isChecked);
        // setSimulateVisible calls setChecked with the value the switch already has, so the state
        // does not change and this listener is not called again.
        fragment.setSimulateVisible(isChecked);
    }
}
