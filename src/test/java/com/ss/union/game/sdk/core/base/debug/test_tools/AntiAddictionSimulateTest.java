/*
 * Opens the test tools in a debug build, turns simulation on and enters the anti-addiction
 * section, then flips its switches and checks which items show. Turning real-name on reveals the
 * can-play item. Its switch leaves the device minor-limit false while the account minor-limit
 * reads true. Switching adult on hides can-play, and a device anti-addiction run then reports 1 to
 * the global callback.
 */
package com.ss.union.game.sdk.core.base.debug.test_tools;

import static com.ss.union.game.sdk.core.base.debug.test_tools.DebugBuildHost.TOOLS;
import static com.ss.union.game.sdk.core.base.debug.test_tools.DebugBuildHost.click;
import static com.ss.union.game.sdk.core.base.debug.test_tools.DebugBuildHost.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.ss.union.game.sdk.core.addiction.AntiAddictionManager;
import com.ss.union.game.sdk.core.antiAddiction.callback.LGAntiAddictionResultCallback;
import com.ss.union.game.sdk.core.antiaddiction.storage.AntiAddictionStorage;
import com.ss.union.game.sdk.core.base.utils.TestToolsSp;
import com.ss.union.game.sdk.example.ExampleHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import backend.SdkBackendServer;

/**
 * The anti-addiction simulation (no account module, so the device keys): its switches are stored
 * and read back by the device check; the device minor-limit leaves the account's alone.
 */
@RunWith(RobolectricTestRunner.class)
public class AntiAddictionSimulateTest {

    @Before
    public void setUp() throws Exception {
        DebugBuildHost.writeDebugConfig();
    }

    @Test
    public void switchesDriveTheDeviceCheckAndKeepTheAccountFlag() throws Exception {
        SdkBackendServer server = ExampleHost.startBackend(false);
        try {
            ExampleHost.launchGame();
            ExampleHost.closeSandboxTipAndAwaitInit();
            LGTestToolsManager.showTestToolsUi();
            ShadowLooper.idleMainLooper();

            click(TOOLS, "simulateSwitch");
            // The simulation section is visible only once simulateSwitch is on.
            assertEquals(View.VISIBLE, view(TOOLS, "simulate_section").getVisibility());
            click(TOOLS, "anti_addiction_simulate");
            // whether_adult_item stays hidden while real-name is off.
            assertEquals(View.GONE, view(TOOLS, "whether_adult_item").getVisibility());

            click(TOOLS, "is_real_name_switch");
            assertEquals(View.VISIBLE, view(TOOLS, "whether_can_play_item").getVisibility());
            click(TOOLS, "can_play_switch");
            // The device flag reads false and the account flag true after can_play_switch, so the
            // device minor-limit does not overwrite the account one.
            assertFalse(AntiAddictionStorage.DeviceStorage.isMinorLimit());
            assertTrue(TestToolsSp.getAccountMinorLimit());

            click(TOOLS, "is_adult_switch");
            // Marking the user adult hides the can-play item again.
            assertEquals(View.GONE, view(TOOLS, "whether_can_play_item").getVisibility());

            final List<Integer> results = new ArrayList<>();
            // The callback collects every result; results is final so the anonymous class can add
            // to it.
            AntiAddictionManager.getInstance().setGlobalCallback(new LGAntiAddictionResultCallback() {
                @Override
                public void onTriggerAntiAddictionResult(int result) {
                    results.add(result);
                }
            });
            AntiAddictionManager.getInstance().startAntiAddiction();
            // The result may arrive after startAntiAddiction returns, so the list is polled.
            assertTrue(ExampleHost.runUntil(new ExampleHost.Check() {
                @Override
                public boolean done() {
                    return !results.isEmpty();
                }
            }));
            // With real-name and adult both on, the first result must be 1.
            assertEquals(Integer.valueOf(1), results.get(0));
        } finally {
            server.stop();
        }
    }
}
