/*
 * Calls showTestToolsUi by name through Reflector, so this class has no compile-time reference to
 * the test tools class.
 */
package com.ss.union.game.sdk.core.base.debug.behaviour_check.ui;

import android.view.View;

import lib.common.base.core.support.toolkit.util.reflect.Reflector;

/**
 * Opens the test tools through their kept entry point, called by name.
 */
final class TestToolsClickListener implements View.OnClickListener {
    /**
     * The lookup is by string, so this must match that class's full name exactly.
     */
    private static final String TEST_TOOLS_CLASS = "com.ss.union.game.sdk.core.base.debug.test_tools.LGTestToolsManager";
    final BCFloatView view;

    TestToolsClickListener(BCFloatView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        Reflector.forClass(TEST_TOOLS_CLASS).call("showTestToolsUi");
    }
}
