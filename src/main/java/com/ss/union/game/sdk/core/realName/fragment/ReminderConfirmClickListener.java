/*
 * Forwards any click it is set on to RealNameReminderFragment.onConfirm, whatever view was
 * clicked.
 */
package com.ss.union.game.sdk.core.realName.fragment;

import android.view.View;

class ReminderConfirmClickListener implements View.OnClickListener {
    final RealNameReminderFragment fragment;

    ReminderConfirmClickListener(RealNameReminderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onConfirm();
    }
}
