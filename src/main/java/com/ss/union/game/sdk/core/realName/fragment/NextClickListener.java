/*
 * Submit handler that stops, with a toast from checkPrivacyChecked, when the agreement box is
 * unticked. Otherwise it tracks the submit, runs any extra listener set through setSubmitListener,
 * and then starts verification through submit().
 */
package com.ss.union.game.sdk.core.realName.fragment;

import android.view.View;

import com.ss.union.game.sdk.core.realName.tracking.RealNameTracker;

class NextClickListener implements View.OnClickListener {
    final RealNameFragment fragment;

    NextClickListener(RealNameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (!fragment.checkPrivacyChecked()) {
            return;
        }
        RealNameTracker.reportSubmit();
        if (null != fragment.submitListener) {
            fragment.submitListener.onClick(v);
        }
        fragment.submit();
    }
}
