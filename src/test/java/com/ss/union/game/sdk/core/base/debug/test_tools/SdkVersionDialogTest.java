/*
 * Drives the SDK version dialog in the example host's debug build against a local backend. A
 * request made while init is still pending must show nothing, a request after init shows the
 * version text, and the close button removes the dialog again.
 */
package com.ss.union.game.sdk.core.base.debug.test_tools;

import static com.ss.union.game.sdk.core.base.debug.test_tools.DebugBuildHost.click;
import static com.ss.union.game.sdk.core.base.debug.test_tools.DebugBuildHost.dialog;
import static com.ss.union.game.sdk.core.base.debug.test_tools.DebugBuildHost.view;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.ss.union.game.sdk.core.base.debug.DebugServiceImpl;
import com.ss.union.game.sdk.example.ExampleHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import backend.SdkBackendServer;

/**
 * The SDK version dialog opens only once init has succeeded, lists the SDK and ad SDK versions
 * and closes.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkVersionDialogTest {
    /**
     * Fragment tag of the version page, looked up through DebugBuildHost.dialog; unlike TOOLS and
     * CONFIRM it is kept local to this test.
     */
    private static final String VERSION = "SdkVersionFragment";

    @Before
    public void setUp() throws Exception {
        // The config has to be on disk before launchGame starts the app, so it is written in setUp
        // ahead of every test.
        DebugBuildHost.writeDebugConfig();
    }

    @Test
    public void showsVersionsAfterInitAndCloses() throws Exception {
        SdkBackendServer server = ExampleHost.startBackend(false);
        try {
            ExampleHost.launchGame();
            // init still waits on the sandbox tip
            DebugServiceImpl.getInstance().showSdkVersion();
            ShadowLooper.idleMainLooper();
            // The main looper was drained first, so any show the request posted would already have
            // run; the null means the early request was ignored.
            assertNull(dialog(VERSION));

            ExampleHost.closeSandboxTipAndAwaitInit();
            DebugServiceImpl.getInstance().showSdkVersion();
            ShadowLooper.idleMainLooper();
            String content = ((TextView) view(VERSION, "id_lg_fragment_sdk_version_content")).getText().toString();
            // Only the prefix is checked, so lines after the three version entries do not fail the
            // test; the content is passed as the message so a failure prints it.
            assertTrue(content, content.startsWith("LightGameSDK：3.0.2.0\n穿山甲M：3.7.0.3\n穿山甲：4.6.1.8\n"));

            click(VERSION, "id_lg_fragment_sdk_version_close");
            assertNull(dialog(VERSION));
        } finally {
            // Stopping in finally frees the backend even when an assertion above fails.
            server.stop();
        }
    }
}
