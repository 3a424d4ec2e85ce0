/*
 * When tapped, it calls close on the SdkVersionFragment passed in at construction.
 */
package com.ss.union.game.sdk.core.base.debug.sdkVersion;

import android.view.View;

/**
 * Closes the SDK version dialog.
 */
class CloseClickListener implements View.OnClickListener {
    final SdkVersionFragment fragment;

    CloseClickListener(SdkVersionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.close();
    }
}
