/*
 * Copies the error's doc text to the clipboard on tap. errorInfo is read at click time, and the
 * listener is attached only when doc is non-empty.
 */
package com.ss.union.game.sdk.core.base.debug.error_convert.ui;

import android.view.View;

import sdk.foundation.android.app.base.common.util.ClipboardUtils;

class ErrorLogDocClickListener implements View.OnClickListener {
    final ErrorLogDetailFragment fragment;

    ErrorLogDocClickListener(ErrorLogDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ClipboardUtils.copyText(fragment.errorInfo.doc);
    }
}
