/*
 * Writes the host config before each test, runs the game against a backend started with true, and
 * polls for PrivacyPolicyFragment. Init reports nothing until the agree view is clicked, then
 * succeeds. After forgetSdkInit, a second launch succeeds with no popup. popupShows and
 * HOST_AT_STAGE_2 are shared with PrivacyPolicyPageTest.
 */
package com.ss.union.game.sdk.core.privacy;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ss.union.game.sdk.example.ExampleHost;

import foundation.engine.android.sdk.core.lib.util.ResourceHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.SdkBackendServer;

/**
 * The server asks for the privacy popup: init waits on it until the player agrees, and a later
 * start does not show it again.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyTest {

    /**
     * Host config JSON with app id, app name and channel; it is package-visible so
     * PrivacyPolicyPageTest can write the same config.
     */
    static final String HOST_AT_STAGE_2 =
            "{\"lg_app_id\":\"100001\",\"lg_app_name_v2\":\"Example Game\",\"lg_app_channel\":\"example\"}";

    @Before
    public void setUp() throws Exception {
        ExampleHost.writeThirdParamsConfig(HOST_AT_STAGE_2);
    }

    /**
     * True once the popup is found before runUntil stops polling.
     */
    static boolean popupShows() throws InterruptedException {
        return ExampleHost.runUntil(new ExampleHost.Check() {
            @Override
            public boolean done() {
                return ExampleHost.dialogPage(PrivacyPolicyFragment.class) != null;
            }
        });
    }

    @Test
    public void agreeingLetsInitSucceedAndIsNotAskedAgain() throws Exception {
        SdkBackendServer server = ExampleHost.startBackend(true);
        try {
            ExampleHost.launchGame();
            assertTrue(popupShows());
            // Init waits on the popup and has reported nothing yet.
            assertNull(ExampleHost.awaitInitResult());

            ExampleHost.dialogPage(PrivacyPolicyFragment.class).getView()
                    .findViewById(ResourceHelper.getId("lg_privacy_agree")).performClick();
            assertTrue(ExampleHost.awaitInitResult().startsWith("onInitSuccess"));

            // Resets init state so the second launch runs init again instead of being refused with
            // -3, as InitStateTest shows after a success.
            ExampleHost.forgetSdkInit();
            ExampleHost.launchGame();
            assertTrue(ExampleHost.awaitInitResult().startsWith("onInitSuccess"));
            // The agreement given earlier means the popup is not shown again.
            assertNull(ExampleHost.dialogPage(PrivacyPolicyFragment.class));
        } finally {
            server.stop();
        }
    }
}
