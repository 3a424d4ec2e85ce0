/*
 * Keeps the name field's clear button and the fragment's nameEmpty flag in step with whether the
 * field has text. After each edit it asks the fragment to re-evaluate whether submit is enabled.
 */
package com.ss.union.game.sdk.core.realName.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class NameTextWatcher implements TextWatcher {
    final RealNameFragment fragment;

    NameTextWatcher(RealNameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Visibility is switched only when it differs: typing the first character shows the
        // button, and deleting the last one hides it and sets nameEmpty to true.
        if (s != null && s.length() > 0) {
            if (fragment.clearNameButton != null) {
                if (fragment.clearNameButton.getVisibility() == View.GONE) {
                    fragment.clearNameButton.setVisibility(View.VISIBLE);
                }
            }
            fragment.nameEmpty = false;
        } else {
            if (fragment.clearNameButton != null) {
                if (fragment.clearNameButton.getVisibility() == View.VISIBLE) {
                    fragment.clearNameButton.setVisibility(View.GONE);
                }
            }
            fragment.nameEmpty = true;
        }
        // Runs on every edit so the submit button follows both the name and the card state.
        fragment.updateSubmitState();
    }
}
