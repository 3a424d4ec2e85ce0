/*
 * Launches the debug build with init done, opens the test-tools page by calling the float view's
 * click listener through reflection, then picks the sandbox domain and checks what LGUris reports
 * and builds. The steps depend on their order: the domain choices only become visible after the
 * domainSwitch toggle, and the LGUris assertions read the state left by the sandbox_host click.
 */
package com.ss.union.game.sdk.core.base.debug.test_tools;

import static com.ss.union.game.sdk.core.base.debug.test_tools.DebugBuildHost.TOOLS;
import static com.ss.union.game.sdk.core.base.debug.test_tools.DebugBuildHost.click;
import static com.ss.union.game.sdk.core.base.debug.test_tools.DebugBuildHost.dialog;
import static com.ss.union.game.sdk.core.base.debug.test_tools.DebugBuildHost.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.ss.union.game.sdk.core.base.constant.LGUris;
import com.ss.union.game.sdk.core.base.debug.behaviour_check.ui.BCFloatView;
import com.ss.union.game.sdk.example.ExampleHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Constructor;

import backend.SdkBackendServer;

/**
 * The float view's entry opens the test tools by name; picking the sandbox host in test mode makes
 * LGUris build sandbox URLs.
 */
@RunWith(RobolectricTestRunner.class)
public class TestToolsDomainTest {

    @Before
    public void setUp() throws Exception {
        DebugBuildHost.writeDebugConfig();
    }

    @Test
    public void floatViewEntryOpensToolsAndSandboxHostDrivesLGUris() throws Exception {
        SdkBackendServer server = ExampleHost.startBackend(false);
        try {
            ExampleHost.launchGame();
            ExampleHost.closeSandboxTipAndAwaitInit();

            // The listener class is not public, so it is loaded by name from BCFloatView's
            // package, and its constructor taking a BCFloatView is opened with setAccessible.
            Constructor<?> entry = Class.forName(BCFloatView.class.getPackage().getName() + ".TestToolsClickListener")
                    .getDeclaredConstructor(BCFloatView.class);
            entry.setAccessible(true);
            ((View.OnClickListener) entry.newInstance((Object) null)).onClick(null);
            ShadowLooper.idleMainLooper();
            assertNotNull(dialog(TOOLS));
            // The domain choices start hidden, so this checks that the domainSwitch click below is
            // what reveals them.
            assertEquals(View.GONE, view(TOOLS, "domain_switch_layout").getVisibility());

            click(TOOLS, "domainSwitch");
            assertEquals(View.VISIBLE, view(TOOLS, "domain_switch_layout").getVisibility());
            click(TOOLS, "sandbox_host");

            assertTrue(view(TOOLS, "sandbox_host").isSelected());
            assertEquals(LGUris.CurrentDomainEnv.SANDBOX, LGUris.getCurrentDomainEnum());
            assertEquals("sandbox", LGUris.getServerEnv());
            // The host text must match the URL LGUris builds for an empty path under the chosen
            // domain.
            assertEquals(LGUris.path(""), ((TextView) view(TOOLS, "hostText")).getText().toString());
            // the host built without its server override: the URLs take the chosen domain
            RuntimeEnvironment.setQualifiers("+mcc999");
            assertEquals("https://sandbox.game-sdk.example/game_sdk/light_game/config",
                    LGUris.path("/game_sdk/light_game/config"));
        } finally {
            // Stopping in finally frees the backend even when an assertion above fails.
            server.stop();
        }
    }
}
