/*
 * Click handler for the reward real-name screen's submit control; it only reports the click to
 * RealNameTracker and submits nothing itself.
 */
package com.ss.union.game.sdk.core.realName.fragment;

import android.view.View;

import com.ss.union.game.sdk.core.realName.tracking.RealNameTracker;

class AwardRealNameClickListener implements View.OnClickListener {
    final AwardRealNameFragment fragment;

    AwardRealNameClickListener(AwardRealNameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        RealNameTracker.clickRewardSubmit();
    }
}
