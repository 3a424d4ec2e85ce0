/*
 * Starts a release build whose cached behaviour config sets crash_defend_num to 3, waits for a
 * successful init and stops the backend. Then it calls the process-wide default uncaught-exception
 * handler three times on the current thread. After two crashes the cached config is intact and a
 * separate crash preferences file counts 2; the third crash empties the cached config.
 */
package com.ss.union.game.sdk.core.base.c.a.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.ss.union.game.sdk.core.base.c.a.logupload.BehaviorLogUploadTest;
import com.ss.union.game.sdk.example.ExampleHost;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.SdkBackendServer;

/**
 * Release build in the rollout: CrashGuard counts crashes in a row and, at crashDefendNum, drops the
 * behaviour config so the next start runs without log retrieval.
 */
@RunWith(RobolectricTestRunner.class)
public class CrashGuardTest {

    @Test
    public void crashesInARowUpToCrashDefendNumDropTheBehaviourConfig() throws Exception {
        String config = "{\"module_switch\":true,\"gray_info\":{\"start_range\":0,\"end_range\":99},"
                + "\"crash_defend_num\":3}";
        BehaviorLogUploadTest.prepareReleaseBuild(config);
        SharedPreferences sp = ExampleHost.app().getSharedPreferences("SP_NAME_BEHAVIOR_CONFIG", Context.MODE_PRIVATE);
        SdkBackendServer server = ExampleHost.startBackend(false);
        try {
            ExampleHost.launchGame();
            assertTrue(ExampleHost.awaitInitResult().startsWith("onInitSuccess"));
        } finally {
            server.stop();
        }
        // The handler is read after init, so it is the one in place once the SDK has started.
        // Calling it directly simulates a crash without ending the test.
        Thread.UncaughtExceptionHandler guard = Thread.getDefaultUncaughtExceptionHandler();

        guard.uncaughtException(Thread.currentThread(), new RuntimeException("first"));
        guard.uncaughtException(Thread.currentThread(), new RuntimeException("second"));
        // Two crashes are below the limit of 3, so the stored config, read with "{}" as its
        // default, still carries crash_defend_num.
        assertEquals(3, new JSONObject(sp.getString("SP_KEY_BEHAVIOR_CONFIG", "{}")).optInt("crash_defend_num"));
        assertEquals(2, ExampleHost.app().getSharedPreferences("SP_NAME_BEHAVIOR_CRASH", Context.MODE_PRIVATE)
                .getInt("SP_KEY_BEHAVIOR_CRASH_COUNT", 0));

        guard.uncaughtException(Thread.currentThread(), new RuntimeException("third"));
        // The third crash reaches 3. The default here is "", so an empty result means the stored
        // value was removed or blanked.
        assertEquals("", sp.getString("SP_KEY_BEHAVIOR_CONFIG", ""));
    }
}
