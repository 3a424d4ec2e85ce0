/*
 * Click listener for the reload text on the error panel. It reruns loadData, which shows the
 * loading panel and loads the stored URL again.
 */
package com.ss.union.game.sdk.core.base.diversion.fragment;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {
    final DiversionFragment fragment;

    ReloadClickListener(DiversionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.loadData();
    }
}
