/*
 * Opens the test-tools page in a debug build after closing the sandbox tip, turns simulation on
 * and enters the account simulation. Picking a row from the bind-result picker closes the picker
 * and stores code -4001 with its message in TestToolsSp. The row's label appears in
 * bind_simulate_result, and again after leaving the page and reopening it. Finally an
 * AlertItemsLayout built directly is given one item and yields two children.
 */
package com.ss.union.game.sdk.core.base.debug.test_tools;

import static com.ss.union.game.sdk.core.base.debug.test_tools.DebugBuildHost.TOOLS;
import static com.ss.union.game.sdk.core.base.debug.test_tools.DebugBuildHost.click;
import static com.ss.union.game.sdk.core.base.debug.test_tools.DebugBuildHost.dialog;
import static com.ss.union.game.sdk.core.base.debug.test_tools.DebugBuildHost.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.ViewGroup;
import android.widget.TextView;

import com.ss.union.game.sdk.core.base.debug.test_tools.ui.AlertItemsLayout;
import com.ss.union.game.sdk.core.base.utils.TestToolsSp;
import com.ss.union.game.sdk.example.ExampleHost;

import foundation.engine.android.sdk.core.lib.util.ResourceHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

import backend.SdkBackendServer;

/**
 * The account simulation: a result picked from the bind list is stored with its code and message,
 * and its label is shown, also when the page opens again; a picker list built in code takes rows too.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSimulateTest {
    /**
     * Key passed to the view and dialog helpers to address the picker dialog.
     */
    private static final String PICKER = "AlertDialog";

    @Before
    public void setUp() throws Exception {
        DebugBuildHost.writeDebugConfig();
    }

    @Test
    public void pickedBindResultIsStoredAndShown() throws Exception {
        SdkBackendServer server = ExampleHost.startBackend(false);
        try {
            ExampleHost.launchGame();
            ExampleHost.closeSandboxTipAndAwaitInit();
            LGTestToolsManager.showTestToolsUi();
            ShadowLooper.idleMainLooper();
            click(TOOLS, "simulateSwitch");
            click(TOOLS, "account_simulate");

            click(TOOLS, "bind_simulate_item");
            ViewGroup rows = view(PICKER, "alert_items_linear_layout");
            // each row is followed by a divider
            assertEquals(10, rows.getChildCount());
            // Rows sit at even indices 0, 2, 4, so index 4 is the third row.
            TextView row = (TextView) rows.getChildAt(4);
            assertEquals("未登录调用绑定", row.getText().toString());
            row.performClick();
            ShadowLooper.idleMainLooper();

            // Clicking a row closes the picker by itself.
            assertNull(dialog(PICKER));
            assertEquals(-4001, TestToolsSp.getBindFailureCode());
            assertEquals("不支持绑定帐号（当前帐号未登录）", TestToolsSp.getBindFailureMessage());
            assertEquals("未登录调用绑定", ((TextView) view(TOOLS, "bind_simulate_result")).getText().toString());

            // Going back and reopening checks that the label is shown again on a fresh visit, not
            // only right after the pick.
            click(TOOLS, "account_simulate_back");
            click(TOOLS, "account_simulate");
            assertEquals("未登录调用绑定", ((TextView) view(TOOLS, "bind_simulate_result")).getText().toString());

            // a picker list built in code finds its rows as well
            AlertItemsLayout built = new AlertItemsLayout(ExampleHost.top());
            built.addItems(Collections.singletonList("x"));
            // One item plus its divider gives two children, matching the row-and-divider pattern
            // in the dialog.
            assertEquals(2, ((ViewGroup) built.findViewById(ResourceHelper.getId("alert_items_linear_layout"))).getChildCount());
        } finally {
            server.stop();
        }
    }
}
