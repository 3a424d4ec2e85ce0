package com.ss.union.game.sdk.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.ss.union.game.sdk.core.realName.RealNameManagerImpl;
import com.ss.union.game.sdk.core.realName.fragment.RealNameHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import backend.AntiAddictionHandlers;
import backend.SdkBackendServer;

/**
 * An unverified device plays on a countdown; verified as an adult before it runs out, it is
 * neither blocked nor does the game hear that the play time is over.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceAntiAddictionAdultMidCountdownTest {
    private SdkBackendServer server;

    @Before
    public void setUp() throws Exception {
        // The backend is started and its state is reset before the option is written, and both
        // happen before launch.
        server = DeviceAntiAddictionHost.start();
        // the server's option config: the start's own check does not open the real-name window
        ExampleHost.app().getSharedPreferences("lg_game_option", Context.MODE_PRIVATE).edit()
                .putBoolean("sp_key_anti_addiction_device_show_real_name_window_auto", false).commit();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void adultVerifiedDuringCountdownPlaysOn() throws Exception {
        // A two-minute daily allowance for the unverified device.
        AntiAddictionHandlers.setDailyMinutes(2);
        ExampleHost.launchGame();
        // The start's own check result, which the final assertion expects to be 1.
        assertTrue(DeviceAntiAddictionHost.awaitResults(1));

        // The real-name window is opened by hand because the start does not open it.
        RealNameManagerImpl.getInstance().realNameAuth(ExampleHost.top());
        DeviceAntiAddictionHost.submitRealName(DeviceAntiAddictionHost.awaitRealNameWindow(), "张三",
                RealNameHost.ADULT_ID);
        // The form closing shows the submission was accepted.
        assertTrue(ExampleHost.runUntil(new ExampleHost.Check() {
            @Override
            public boolean done() {
                return RealNameHost.form() == null;
            }
        }));

        // Idles past the two-minute allowance; the verified adult must neither be blocked nor hear
        // a trigger.
        ShadowLooper.idleMainLooper(3, TimeUnit.MINUTES);
        // Verification adds no result; only the start's 1 is recorded.
        assertEquals(Arrays.asList(1), DeviceAntiAddictionHost.results);
        assertFalse(DeviceAntiAddictionHost.blockPageShown());
        assertTrue(DeviceAntiAddictionHost.triggers.isEmpty());
    }
}
