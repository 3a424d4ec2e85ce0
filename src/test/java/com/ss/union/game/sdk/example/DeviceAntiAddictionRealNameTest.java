package com.ss.union.game.sdk.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ss.union.game.sdk.core.realName.fragment.RealNameFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import backend.AntiAddictionHandlers;
import backend.RealNameHandlers;
import backend.SdkBackendServer;

/** An unverified device is shown the real-name window at start; verifying as an adult passes. */
@RunWith(RobolectricTestRunner.class)
public class DeviceAntiAddictionRealNameTest {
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
    public void unverifiedDeviceVerifiesAsAdultAndPlays() throws Exception {
        ExampleHost.launchGame();
        ExampleHost.runUntil(new ExampleHost.Check() {
            @Override
            public boolean done() {
                return DeviceAntiAddictionHost.realNameWindow() != null;
            }
        });
        RealNameFragment form = DeviceAntiAddictionHost.realNameWindow();
        assertNotNull(form);
        assertTrue(DeviceAntiAddictionHost.results.isEmpty());

        DeviceAntiAddictionHost.submitRealName(form, "张三", DeviceAntiAddictionHost.ADULT_ID);

        assertTrue(DeviceAntiAddictionHost.awaitResults(1));
        assertEquals(Arrays.asList(1), DeviceAntiAddictionHost.results);
        assertNull(DeviceAntiAddictionHost.realNameWindow());
        assertFalse(DeviceAntiAddictionHost.blockPageShown());
    }
}
