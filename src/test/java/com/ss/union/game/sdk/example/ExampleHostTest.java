package com.ss.union.game.sdk.example;

import static org.junit.Assert.assertEquals;

import com.bytedance.applog.AppLog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.SdkBackendServer;

/**
 * Runs the example host: the backend stand-in starts, the game's activity calls LGSDKCore.init
 * and the init result with its ids is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleHostTest {

    @Test
    public void initReachesOnInitSuccessWithTheIdsAppLogGave() throws Exception {
        // false: the backend asks for no privacy popup, so init finishes without a tap.
        SdkBackendServer server = ExampleHost.startBackend(false);
        try {
            ExampleHost.launchGame();
            String result = ExampleHost.awaitInitResult();

            // The ids are read from AppLog after init, so this checks their order and format in
            // the callback.
            assertEquals("onInitSuccess did=" + AppLog.getDid() + " iid=" + AppLog.getIid()
                    + " ssid=" + AppLog.getSsid() + " uuid=" + AppLog.getUserUniqueID(), result);
        } finally {
            // Stopping in finally frees PORT for the next test even when an assertion fails.
            server.stop();
        }
    }
}
