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

import java.util.concurrent.TimeUnit;

import backend.AntiAddictionHandlers;
import backend.SdkBackendServer;

/** A verified minor who stays in the game is blocked as soon as the allowance has run out. */
@RunWith(RobolectricTestRunner.class)
public class DeviceAntiAddictionCountdownTest {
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
    public void allowanceRunsOutOnTime() throws Exception {
        DeviceAntiAddictionHost.verifyDeviceOnBackend(RealNameHost.MINOR_ID);
        // Two minutes a day for the verified minor.
        AntiAddictionHandlers.setDailyMinutes(2);
        ExampleHost.launchGame();
        assertTrue(DeviceAntiAddictionHost.awaitResults(1));

        // 120 s of 59 s ticks run out on the third tick, after 118 s.
        ShadowLooper.idleMainLooper(117, TimeUnit.SECONDS);
        assertFalse(DeviceAntiAddictionHost.blockPageShown());
        // The 118th second brings the third tick, which runs out the allowance and shows the block
        // page.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(DeviceAntiAddictionHost.blockPageShown());
        // The game hears exactly once that the play time ran out.
        assertEquals(1, DeviceAntiAddictionHost.triggers.size());
    }
}
