/*
 * Handles a tap on the decline button of the authorization choice dialog: it reports the deny
 * click, closes the fragment with back(), then calls noUseDyAuth() on the fragment's callback if
 * one is set.
 */
package com.ss.union.game.sdk.core.base.third.ui;

import android.view.View;

import com.ss.union.game.sdk.core.base.third.report.DyRealNameReport;

class DenyClickListener implements View.OnClickListener {
    final DyQuickAuthSelectFragment fragment;

    DenyClickListener(DyQuickAuthSelectFragment dyQuickAuthSelectFragment) {
        this.fragment = dyQuickAuthSelectFragment;
    }

    @Override
    public void onClick(View v) {
        DyRealNameReport.douYinRealNameAuthWindowDenyClick();
        fragment.back();
        if (fragment.authCallback != null) {
            fragment.authCallback.noUseDyAuth();
        }
    }
}
