/*
 * Submits the typed activation code, upper-cased with Locale.ROOT so the same letters are sent
 * whatever case the user typed and whatever the device locale.
 */
package com.ss.union.game.sdk.core.gm_package.ui;

import android.view.View;

import java.util.Locale;

class CommitClickListener implements View.OnClickListener {
    final GMPackageActivationCodeFragment fragment;

    CommitClickListener(GMPackageActivationCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.verifyCode(this.fragment.codeInput.getText().toString().toUpperCase(Locale.ROOT));
    }
}
