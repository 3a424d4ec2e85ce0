/*
 * Handles a tap on the punish dialog's confirm button by first closing the fragment through
 * back(), then passing the click to the fragment's confirm listener when one was set.
 */
package com.ss.union.game.sdk.core.base.punish.ui;

import android.view.View;

/**
 * 防沉迷提示弹窗提交点击监听器
 */
class PunishClickListener implements View.OnClickListener {
    final PunishFragment fragment;

    PunishClickListener(PunishFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.back();
        if (fragment.confirmListener != null) {
            fragment.confirmListener.onClick(view);
        }
    }
}
