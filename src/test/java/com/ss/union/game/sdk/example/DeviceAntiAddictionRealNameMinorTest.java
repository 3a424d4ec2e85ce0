/*
 * With an unverified device and no minutes allowed, the start opens the real-name window. The test
 * submits a minor's id there and checks that the only result is 2 and that the block page is up.
 */
package com.ss.union.game.sdk.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ss.union.game.sdk.core.realName.fragment.RealNameHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import backend.AntiAddictionHandlers;
import backend.SdkBackendServer;

/** Verifying as a minor in the start's real-name window does not pass: the time limits decide. */
@RunWith(RobolectricTestRunner.class)
public class DeviceAntiAddictionRealNameMinorTest {
    private SdkBackendServer server;

    @Before
    public void setUp() throws Exception {
        server = DeviceAntiAddictionHost.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void minorVerifiedInTheWindowWithNoMinutesLeftIsBlocked() throws Exception {
        // This is set before launch, so the allowance is already zero when the check runs after
        // verification.
        AntiAddictionHandlers.setDailyMinutes(0);
        ExampleHost.launchGame();

        DeviceAntiAddictionHost.submitRealName(DeviceAntiAddictionHost.awaitRealNameWindow(), "李四",
                RealNameHost.MINOR_ID);

        // The game hears nothing while the window is open, so this first result follows the
        // submit.
        assertTrue(DeviceAntiAddictionHost.awaitResults(1));
        assertEquals(Arrays.asList(2), DeviceAntiAddictionHost.results);
        assertTrue(DeviceAntiAddictionHost.blockPageShown());
    }
}
