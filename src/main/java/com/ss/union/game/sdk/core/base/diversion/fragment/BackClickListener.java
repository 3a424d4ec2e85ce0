/*
 * Click listener that closes its DiversionFragment through back(). DiversionFragment attaches it
 * to the close icon.
 */
package com.ss.union.game.sdk.core.base.diversion.fragment;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final DiversionFragment fragment;

    BackClickListener(DiversionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.back();
    }
}
