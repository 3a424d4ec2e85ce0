/*
 * Runs a game-platform build of the example host, where the game calls startAntiAddiction itself.
 * It checks what the game's result callback records before init and after it.
 * DeviceAntiAddictionHost.start prepares the app and the backend. setUp then overwrites the
 * third-params config with one that adds lg_is_game_platform_sdk.
 */
package com.ss.union.game.sdk.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ss.union.game.sdk.core.addiction.AntiAddictionManager;
import com.ss.union.game.sdk.core.realName.fragment.RealNameHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import backend.SdkBackendServer;

/**
 * With device anti-addiction active (a game-platform build) the start leaves the check to the
 * game: its call hears 0 while the SDK is not initialised, and the check once it is.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceAntiAddictionActiveModeTest {
    private SdkBackendServer server;

    @Before
    public void setUp() throws Exception {
        server = DeviceAntiAddictionHost.start();
        // This must run after start(), which writes the config without the game-platform flag, and
        // before launchGame reads it when the app starts.
        ExampleHost.writeThirdParamsConfig("{\"lg_app_id\":\"100001\",\"lg_app_name_v2\":\"Example Game\","
                + "\"lg_app_channel\":\"example\",\"lg_is_game_platform_sdk\":true,"
                + "\"packageName\":\"" + ExampleHost.app().getPackageName() + "\"}");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void gameStartsTheCheckItselfAndHearsZeroBeforeInit() throws Exception {
        DeviceAntiAddictionHost.verifyDeviceOnBackend(RealNameHost.ADULT_ID);
        ExampleHost.launchGame();
        // This is called right after launch, while init is still running, so the game hears 0.
        AntiAddictionManager.getInstance().startAntiAddiction();
        assertEquals(Arrays.asList(0), DeviceAntiAddictionHost.results);

        assertTrue(ExampleHost.awaitInitResult().startsWith("onInitSuccess"));
        // Init adds no result of its own, because in this mode the start leaves the check to the
        // game.
        assertEquals(Arrays.asList(0), DeviceAntiAddictionHost.results);

        AntiAddictionManager.getInstance().startAntiAddiction();
        assertTrue(DeviceAntiAddictionHost.awaitResults(2));
        assertEquals(Arrays.asList(0, 1), DeviceAntiAddictionHost.results);
    }
}
