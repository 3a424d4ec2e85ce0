/*
 * Lets a tap anywhere on the agreement row flip the checkbox, which changes the state that
 * checkPrivacyChecked reads before submitting.
 */
package com.ss.union.game.sdk.core.realName.fragment;

import android.view.View;

class PrivacyCheckToggleListener implements View.OnClickListener {
    final RealNameFragment fragment;

    PrivacyCheckToggleListener(RealNameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.privacyCheckBox.setChecked(!fragment.privacyCheckBox.isChecked());
    }
}
