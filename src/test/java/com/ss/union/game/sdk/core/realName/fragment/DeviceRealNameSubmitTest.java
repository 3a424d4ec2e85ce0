/*
 * Each test starts a backend, resets RealNameHandlers, launches the game in no-user mode and
 * submits the form that realNameAuth opens. The adult test follows the result to the game's global
 * callback, confirms fetch reads the same state, and checks that a second realNameAuth opens no
 * form and fails with -5001. The minor test checks the state kept in DeviceIdentifyStore.
 */
package com.ss.union.game.sdk.core.realName.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ss.union.game.sdk.core.realName.storage.RealNameSpStorage.DeviceIdentifyStore;
import com.ss.union.game.sdk.example.ExampleHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.RealNameHandlers;
import backend.SdkBackendServer;

/**
 * Device mode, from the game's realNameAuth: the server's answer reaches the game, is kept on the
 * device and is what later checks read.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceRealNameSubmitTest {
    private SdkBackendServer server;

    @Before
    public void setUp() throws Exception {
        server = ExampleHost.startBackend(false);
        RealNameHandlers.reset();
        RealNameHost.launch();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void adultIsAcceptedStoredAndNotAskedAgain() throws Exception {
        RealNameFragment form = RealNameHost.auth();
        // true ticks the privacy box so submit is not blocked.
        RealNameHost.fill(form, "张三", RealNameHost.ADULT_ID, true);
        RealNameHost.submit(form);

        // The first result the game's global callback heard.
        assertEquals("onSuccess true true", RealNameHost.awaitResult(1));
        // The form closes after a successful submit.
        assertNull(RealNameHost.form());
        // fetch reads the stored device state and reports the same result.
        assertEquals("onSuccess true true", RealNameHost.fetch());

        // Once verified, realNameAuth opens no form.
        assertNull(RealNameHost.auth());
        // Instead, the global callback gets a second result, -5001.
        assertEquals("onFail -5001 当前用户已经实名，不需要再展示实名制弹窗", RealNameHost.awaitResult(2));
    }

    @Test
    public void minorIsAcceptedAsNotAdult() throws Exception {
        RealNameFragment form = RealNameHost.auth();
        assertNotNull(form);
        RealNameHost.fill(form, "李四", RealNameHost.MINOR_ID, true);
        RealNameHost.submit(form);

        assertEquals("onSuccess true false", RealNameHost.awaitResult(1));
        // The device is stored as identified but not adult.
        assertTrue(DeviceIdentifyStore.isDeviceIdentified());
        assertFalse(DeviceIdentifyStore.isDeviceAdult());
    }
}
