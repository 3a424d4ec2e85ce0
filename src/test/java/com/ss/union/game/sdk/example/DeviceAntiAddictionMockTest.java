package com.ss.union.game.sdk.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ss.union.game.sdk.core.base.utils.TestToolsSp;
import com.ss.union.game.sdk.core.realName.fragment.RealNameHost;

import foundation.engine.android.sdk.core.lib.util.ContextHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import backend.SdkBackendServer;

/**
 * The test tools' identity mock wins over what the server says: an unverified device mocked as a
 * verified minor in the minor limit gets no real-name window and is blocked.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceAntiAddictionMockTest {
    private SdkBackendServer server;

    @Before
    public void setUp() throws Exception {
        server = DeviceAntiAddictionHost.start();
        // The app context is given to ContextHolder before the test-tools mocks are set.
        ContextHolder.init(ExampleHost.app());
        // The mock says the device is verified as a minor inside the limit.
        TestToolsSp.setMockDataEnable(true);
        TestToolsSp.mockDeviceIdentify(true);
        TestToolsSp.mockDeviceAdult(false);
        TestToolsSp.mockDeviceMinorLimit(true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void mockedMinorInTheLimitIsBlocked() throws Exception {
        // The device is never verified on the backend, so only the mock makes it a minor.
        ExampleHost.launchGame();

        assertTrue(DeviceAntiAddictionHost.awaitResults(1));
        // The only result the game hears is 2.
        assertEquals(Arrays.asList(2), DeviceAntiAddictionHost.results);
        assertTrue(DeviceAntiAddictionHost.blockPageShown());
        // The mock skips the real-name window entirely.
        assertNull(RealNameHost.form());
    }
}
