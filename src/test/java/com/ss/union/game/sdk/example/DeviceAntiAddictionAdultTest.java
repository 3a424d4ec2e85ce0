package com.ss.union.game.sdk.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ss.union.game.sdk.core.realName.fragment.RealNameHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import backend.SdkBackendServer;

/** A device verified as an adult passes the start check and plays without a countdown. */
@RunWith(RobolectricTestRunner.class)
public class DeviceAntiAddictionAdultTest {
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
    public void verifiedAdultPassesWithoutCountdown() throws Exception {
        // This comes before launchGame, because the start check runs during launch.
        DeviceAntiAddictionHost.verifyDeviceOnBackend(RealNameHost.ADULT_ID);

        ExampleHost.launchGame();

        assertTrue(ExampleHost.awaitInitResult().startsWith("onInitSuccess"));
        assertTrue(DeviceAntiAddictionHost.awaitResults(1));
        // Running the main looper through 25 hours of fake time would fire any countdown, even one
        // lasting a whole day. The lists must stay as they were, with no trigger and no block
        // page.
        ShadowLooper.idleMainLooper(25, TimeUnit.HOURS);
        assertEquals(Arrays.asList(1), DeviceAntiAddictionHost.results);
        assertTrue(DeviceAntiAddictionHost.triggers.isEmpty());
        assertFalse(DeviceAntiAddictionHost.blockPageShown());
    }
}
