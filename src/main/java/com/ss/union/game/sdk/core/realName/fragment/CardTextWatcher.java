package com.ss.union.game.sdk.core.realName.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class CardTextWatcher implements TextWatcher {
    final RealNameFragment fragment;

    CardTextWatcher(RealNameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Shows the clear button only while the field has text, then checks the card: a valid card
     * clears the error; an invalid one shows why (too long, a character other than digits and X,
     * else the format); an empty field is only marked invalid. Submit is re-evaluated last.
     */
    @Override
    public void afterTextChanged(Editable s) {
        // A null Editable counts as an empty field.
        String card = s == null ? "" : s.toString();
        if (fragment.clearCardButton != null) {
            fragment.clearCardButton.setVisibility(card.length() > 0 ? View.VISIBLE : View.GONE);
        }

        // Validity is checked first, so an error is only chosen for a card that failed it.
        if (RealNameFragment.isValidIdCard(card)) {
            fragment.showCardError(RealNameFragment.CARD_VALID, null);
        } else if (card.length() > 18) {
            fragment.showCardError(RealNameFragment.CARD_INVALID, RealNameFragment.ERROR_TEXT_THIRD);
        } else if (!card.toUpperCase().matches("[0-9X]*")) {
            fragment.showCardError(RealNameFragment.CARD_INVALID, RealNameFragment.ERROR_TEXT_SECOND);
        } else if (card.length() > 0) {
            fragment.showCardError(RealNameFragment.CARD_INVALID, RealNameFragment.ERROR_TEXT_FIRST);
        } else {
            fragment.showCardError(RealNameFragment.CARD_INVALID, null);
        }
        // Runs after the error state changes, so submit sees the new validity.
        fragment.updateSubmitState();
    }
}
