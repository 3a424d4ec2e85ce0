/*
 * A click listener for the event verification page that closes the page on any click.
 */
package com.ss.union.game.sdk.core.event.ui;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
    final EventVerifyFragment fragment;

    ConfirmClickListener(EventVerifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.close();
    }
}
