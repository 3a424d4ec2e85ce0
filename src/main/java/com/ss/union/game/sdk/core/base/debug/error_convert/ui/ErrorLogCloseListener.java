/*
 * Closes the detail dialog when showClose is true and goes back otherwise, matching the icon
 * chosen in initView.
 */
package com.ss.union.game.sdk.core.base.debug.error_convert.ui;

import android.view.View;

class ErrorLogCloseListener implements View.OnClickListener {
    final ErrorLogDetailFragment fragment;

    ErrorLogCloseListener(ErrorLogDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.showClose) {
            fragment.close();
        } else {
            fragment.back();
        }
    }
}
