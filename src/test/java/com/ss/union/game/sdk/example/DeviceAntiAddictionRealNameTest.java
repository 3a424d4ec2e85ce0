package com.ss.union.game.sdk.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ss.union.game.sdk.core.realName.fragment.RealNameFragment;
import com.ss.union.game.sdk.core.realName.fragment.RealNameHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import backend.SdkBackendServer;

/** An unverified device is shown the real-name window at start; verifying as an adult passes. */
@RunWith(RobolectricTestRunner.class)
public class DeviceAntiAddictionRealNameTest {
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
    public void unverifiedDeviceVerifiesAsAdultAndPlays() throws Exception {
        ExampleHost.launchGame();
        RealNameFragment form = DeviceAntiAddictionHost.awaitRealNameWindow();
        assertNotNull(form);
        // The start check waits on the window, so the game has heard no result yet.
        assertTrue(DeviceAntiAddictionHost.results.isEmpty());

        DeviceAntiAddictionHost.submitRealName(form, "张三", RealNameHost.ADULT_ID);

        assertTrue(DeviceAntiAddictionHost.awaitResults(1));
        assertEquals(Arrays.asList(1), DeviceAntiAddictionHost.results);
        // A null form means the window closed after the submit was accepted.
        assertNull(RealNameHost.form());
        assertFalse(DeviceAntiAddictionHost.blockPageShown());
    }
}
