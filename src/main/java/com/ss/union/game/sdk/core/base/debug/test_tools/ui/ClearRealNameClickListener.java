/*
 * Shows a confirmation dialog for clearing test-environment real-name info; unlike the other clear
 * buttons, it reports no analytics event before the dialog.
 */
package com.ss.union.game.sdk.core.base.debug.test_tools.ui;

import android.view.View;

/**
 * 清理本地用户实名信息
 */
class ClearRealNameClickListener implements View.OnClickListener {
    final TestToolsFragment fragment;

    ClearRealNameClickListener(TestToolsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showConfirmDialog("清理测试环境实名信息?", new ClearRealNameConfirmListener(this));
    }
}
