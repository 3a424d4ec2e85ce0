/*
 * Sends a click on the anti-addiction simulation page's back control to the fragment's back
 * method, with nothing else done.
 */
package com.ss.union.game.sdk.core.base.debug.test_tools.ui;

import android.view.View;

class AntiAddictionBackListener implements View.OnClickListener {
    final AntiAddictionSimulateFragment fragment;

    AntiAddictionBackListener(AntiAddictionSimulateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.back();
    }
}
