package com.ss.union.game.sdk.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ss.union.game.sdk.core.addiction.AntiAddictionManager;
import com.ss.union.game.sdk.core.realName.fragment.RealNameHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import backend.AntiAddictionHandlers;
import backend.SdkBackendServer;

/**
 * A verified minor with minutes left plays on a countdown that runs out only in the foreground,
 * then is blocked, and stays blocked on the next start the same day, online or offline.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceAntiAddictionMinorTest {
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
    public void minorPlaysOnCountdownThenIsBlockedForTheDay() throws Exception {
        // The device is verified as a minor before launch.
        DeviceAntiAddictionHost.verifyDeviceOnBackend(RealNameHost.MINOR_ID);
        AntiAddictionHandlers.setDailyMinutes(2);

        // The controller is kept so the game can be sent to the background and brought back.
        ActivityController<ExampleGameActivity> game = ExampleHost.launchGame();
        assertTrue(DeviceAntiAddictionHost.awaitResults(1));
        // A minor with minutes left passes at the start.
        assertEquals(Arrays.asList(1), DeviceAntiAddictionHost.results);

        // Two minutes are 120 s of 59 s ticks: not over after one minute.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertFalse(DeviceAntiAddictionHost.blockPageShown());

        // In the background the time runs out but nothing happens until the game comes back.
        game.pause().stop();
        ShadowLooper.idleMainLooper(10, TimeUnit.MINUTES);
        assertEquals(Arrays.asList(1), DeviceAntiAddictionHost.results);
        assertTrue(DeviceAntiAddictionHost.triggers.isEmpty());

        // Back in the foreground, the next 59-second tick finds the time spent, blocks and fires
        // the trigger once.
        game.start().resume();
        ShadowLooper.idleMainLooper(59, TimeUnit.SECONDS);
        assertTrue(DeviceAntiAddictionHost.blockPageShown());
        // The block adds 2 after the start's 1.
        assertEquals(Arrays.asList(1, 2), DeviceAntiAddictionHost.results);
        assertEquals(1, DeviceAntiAddictionHost.triggers.size());

        // The next start the same day: the server still counts minutes left, the day marker blocks.
        AntiAddictionManager.getInstance().startAntiAddiction();
        // The third result comes from this start and is 2, although the server still counts
        // minutes left.
        assertTrue(DeviceAntiAddictionHost.awaitResults(3));
        assertEquals(Arrays.asList(1, 2, 2), DeviceAntiAddictionHost.results);

        // Offline, the stored record is kept and the day marker still blocks.
        server.stop();
        // With the backend stopped, this start falls back to the stored record and still hears 2.
        AntiAddictionManager.getInstance().startAntiAddiction();
        assertTrue(DeviceAntiAddictionHost.awaitResults(4));
        assertEquals(Arrays.asList(1, 2, 2, 2), DeviceAntiAddictionHost.results);
    }
}
