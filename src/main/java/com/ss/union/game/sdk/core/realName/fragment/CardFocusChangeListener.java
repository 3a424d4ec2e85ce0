package com.ss.union.game.sdk.core.realName.fragment;

import android.view.View;

import com.ss.union.game.sdk.core.realName.tracking.RealNameTracker;

class CardFocusChangeListener implements View.OnFocusChangeListener {
    final RealNameFragment fragment;

    CardFocusChangeListener(RealNameFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Gaining focus clears any shown card error and marks the card valid (CARD_VALID) until the next
     * check. Losing focus does nothing here.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            fragment.showCardError(RealNameFragment.CARD_VALID, null);
            RealNameTracker.reportIdNumberInput();
        }
    }
}
