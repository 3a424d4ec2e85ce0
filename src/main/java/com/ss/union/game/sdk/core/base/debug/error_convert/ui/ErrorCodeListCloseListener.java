/*
 * Closes the error code list dialog when its close button is clicked.
 */
package com.ss.union.game.sdk.core.base.debug.error_convert.ui;

import android.view.View;

class ErrorCodeListCloseListener implements View.OnClickListener {
    final ErrorCodeListFragment fragment;

    ErrorCodeListCloseListener(ErrorCodeListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.close();
    }
}
