/*
 * Enables the activation fragment's commit button only while the typed code is exactly six
 * characters long; any other length disables it and hides the tips.
 */
package com.ss.union.game.sdk.core.gm_package.ui;

import android.text.Editable;
import android.text.TextWatcher;

class CodeLengthWatcher implements TextWatcher {
    final GMPackageActivationCodeFragment fragment;

    CodeLengthWatcher(GMPackageActivationCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        this.fragment.updateCommitState(charSequence.length() == 6);
    }
}
