/*
 * Opens the test tools in a debug build, turns simulation on so TestToolsSp.mockDataEnable is
 * true, and taps clear_sandbox_info twice. The first time it checks the confirm dialog's text and
 * dismisses it with the other button, leaving the flag true. The second time
 * lg_sdk_common_enhance_btn confirms, after which the flag is false, the switch is unchecked and
 * the simulation section is hidden.
 */
package com.ss.union.game.sdk.core.base.debug.test_tools;

import static com.ss.union.game.sdk.core.base.debug.test_tools.DebugBuildHost.CONFIRM;
import static com.ss.union.game.sdk.core.base.debug.test_tools.DebugBuildHost.TOOLS;
import static com.ss.union.game.sdk.core.base.debug.test_tools.DebugBuildHost.click;
import static com.ss.union.game.sdk.core.base.debug.test_tools.DebugBuildHost.dialog;
import static com.ss.union.game.sdk.core.base.debug.test_tools.DebugBuildHost.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.ss.union.game.sdk.core.base.utils.TestToolsSp;
import com.ss.union.game.sdk.example.ExampleHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import backend.SdkBackendServer;

/**
 * Clearing the sandbox data asks first: cancel keeps it, OK clears every stored value and the
 * screen shows the cleared state.
 */
@RunWith(RobolectricTestRunner.class)
public class ClearSandboxTest {

    @Before
    public void setUp() throws Exception {
        DebugBuildHost.writeDebugConfig();
    }

    @Test
    public void asksThenClearsTheSandboxData() throws Exception {
        SdkBackendServer server = ExampleHost.startBackend(false);
        try {
            ExampleHost.launchGame();
            ExampleHost.closeSandboxTipAndAwaitInit();
            LGTestToolsManager.showTestToolsUi();
            ShadowLooper.idleMainLooper();
            click(TOOLS, "simulateSwitch");
            // Simulation being on is the starting state that clearing must undo.
            assertTrue(TestToolsSp.mockDataEnable());

            click(TOOLS, "clear_sandbox_info");
            assertEquals("清理本地沙盒信息?",
                    ((TextView) view(CONFIRM, "lg_sdk_common_dialog_tv_content")).getText().toString());
            click(CONFIRM, "lg_sdk_common_weakness_btn");
            // The dialog is gone and the flag unchanged, so dismissing leaves the stored values
            // alone.
            assertNull(dialog(CONFIRM));
            assertTrue(TestToolsSp.mockDataEnable());

            click(TOOLS, "clear_sandbox_info");
            click(CONFIRM, "lg_sdk_common_enhance_btn");
            assertNull(dialog(CONFIRM));
            // Confirming resets the stored flag.
            assertFalse(TestToolsSp.mockDataEnable());
            // The switch and section follow the cleared flag without the page being reopened.
            assertFalse(((Switch) view(TOOLS, "simulateSwitch")).isChecked());
            assertEquals(View.GONE, view(TOOLS, "simulate_section").getVisibility());
        } finally {
            server.stop();
        }
    }
}
