/*
 * Opens the float view's error code list when the view it is set on is tapped.
 */
package com.ss.union.game.sdk.core.base.debug.behaviour_check.ui;

import android.view.View;

final class ErrorCodeClickListener implements View.OnClickListener {
    final BCFloatView view;

    ErrorCodeClickListener(BCFloatView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.openErrorCodeList();
    }
}
