/*
 * Switches the list dialog to one tab; the flag fixed at construction picks the parameters (true)
 * or the logs (false).
 */
package com.ss.union.game.sdk.core.base.debug.behaviour_check.ui;

import android.view.View;

final class BCListTabClickListener implements View.OnClickListener {
    final BCListFragment fragment;
    final boolean params;

    BCListTabClickListener(BCListFragment fragment, boolean params) {
        this.fragment = fragment;
        this.params = params;
    }

    @Override
    public void onClick(View v) {
        fragment.showList(params);
    }
}
