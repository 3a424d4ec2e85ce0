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

/** Verifying as a minor in the start's real-name window does not pass: the time limits decide. */
@RunWith(RobolectricTestRunner.class)
public class DeviceAntiAddictionRealNameMinorTest {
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
    public void minorVerifiedInTheWindowWithNoMinutesLeftIsBlocked() throws Exception {
        AntiAddictionHandlers.setDailyMinutes(0);
        ExampleHost.launchGame();
        ExampleHost.runUntil(new ExampleHost.Check() {
            @Override
            public boolean done() {
                return DeviceAntiAddictionHost.realNameWindow() != null;
            }
        });

        DeviceAntiAddictionHost.submitRealName(DeviceAntiAddictionHost.realNameWindow(), "李四",
                DeviceAntiAddictionHost.MINOR_ID);

        assertTrue(DeviceAntiAddictionHost.awaitResults(1));
        assertEquals(Arrays.asList(2), DeviceAntiAddictionHost.results);
        assertTrue(DeviceAntiAddictionHost.blockPageShown());
    }
}
