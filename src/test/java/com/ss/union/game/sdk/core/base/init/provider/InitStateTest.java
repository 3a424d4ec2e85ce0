/*
 * Around the init the game starts itself, calls init twice more against a local backend and checks
 * the failure code of each: the first call comes while the game's init runs, the second after it
 * succeeds.
 */
package com.ss.union.game.sdk.core.base.init.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ss.union.game.sdk.core.LGSDKCore;
import com.ss.union.game.sdk.core.init.callback.LGSdkInitCallback;
import com.ss.union.game.sdk.example.ExampleHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.SdkBackendServer;

/** A second init while one runs fails with -2, and one after success with -3. */
@RunWith(RobolectricTestRunner.class)
public class InitStateTest {

    /**
     * Keeps only the failure code; it stays 0 if success is called instead.
     */
    private static class Failure implements LGSdkInitCallback {
        int code;

        @Override
        public void onInitSuccess(String did, String iid, String ssid, String uuid) {
        }

        @Override
        public void onInitFailed(int code, String message) {
            this.code = code;
        }
    }

    @Test
    public void secondInitFailsWhileRunningAndAfterSuccess() throws Exception {
        SdkBackendServer server = ExampleHost.startBackend(false);
        try {
            // The game's own init starts here and is still running when the next init call
            // arrives.
            ExampleHost.launchGame();
            Failure whileRunning = new Failure();
            LGSDKCore.init(ExampleHost.app(), whileRunning);
            // The overlapping call is refused at once with -2.
            assertEquals(-2, whileRunning.code);

            assertTrue(ExampleHost.awaitInitResult().startsWith("onInitSuccess"));
            Failure afterSuccess = new Failure();
            LGSDKCore.init(ExampleHost.app(), afterSuccess);
            // Once init has succeeded, any further call gets -3.
            assertEquals(-3, afterSuccess.code);
        } finally {
            server.stop();
        }
    }
}
