package com.ss.union.game.sdk.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import backend.AntiAddictionHandlers;
import backend.RealNameHandlers;
import backend.SdkBackendServer;

/** A verified minor whose daily allowance is spent is blocked at start. */
@RunWith(RobolectricTestRunner.class)
public class DeviceAntiAddictionNoTimeTest {
    private SdkBackendServer server;

    @Before
    public void setUp() throws Exception {
        DeviceAntiAddictionHost.prepare();
        server = ExampleHost.startBackend(false);
        RealNameHandlers.reset();
        AntiAddictionHandlers.reset();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void minorWithNoMinutesLeftIsBlockedAtOnce() throws Exception {
        DeviceAntiAddictionHost.verifyDeviceOnBackend(DeviceAntiAddictionHost.MINOR_ID);
        AntiAddictionHandlers.setDailyMinutes(0);

        ExampleHost.launchGame();

        assertTrue(DeviceAntiAddictionHost.awaitResults(1));
        assertEquals(Arrays.asList(2), DeviceAntiAddictionHost.results);
        assertTrue(DeviceAntiAddictionHost.blockPageShown());
    }
}
