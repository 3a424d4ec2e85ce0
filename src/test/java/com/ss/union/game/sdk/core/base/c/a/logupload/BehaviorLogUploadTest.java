package com.ss.union.game.sdk.core.base.c.a.logupload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.ss.union.game.sdk.example.ExampleHost;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BehaviorHandlers;
import backend.SdkBackendServer;

/**
 * Release build in the rollout: the behaviour config is fetched, and an error log reaching the
 * batch size uploads to the backend and leaves nothing pending.
 */
@RunWith(RobolectricTestRunner.class)
public class BehaviorLogUploadTest {
    /**
     * The backend keeps its config and counts under this package, and uploaded logs carry it in
     * their "package" field.
     */
    public static final String PACKAGE = "com.ss.union.game.sdk";
    /** A release build whose applog scheme differs from the resources', which the check logs as an error. */
    public static final String RELEASE_CONFIG = "{\"lg_debug_switch\":false,\"lg_env_check_switch\":true,"
            + "\"lg_app_name_v2\":\"Example Game\",\"lg_app_channel\":\"example\","
            + "\"packageName\":\"" + PACKAGE + "\",\"lg_applog_scheme\":\"examplescheme\"}";

    /**
     * Before the app starts: the release build at version 1.0.0, and the behaviour config both
     * cached as an earlier run left it and served by a freshly reset backend stand-in.
     */
    public static void prepareReleaseBuild(String behaviorConfig) throws Exception {
        // The third-params file must exist before launch, since init reads it.
        ExampleHost.writeThirdParamsConfig(RELEASE_CONFIG);
        ExampleHost.setVersionName("1.0.0");
        // Resetting first means the config put below is what the backend serves, and the fetch and
        // upload counts start at zero.
        BehaviorHandlers.reset();
        // commit, not apply, so the cached copy is on disk before the SDK reads it.
        ExampleHost.app().getSharedPreferences("SP_NAME_BEHAVIOR_CONFIG", Context.MODE_PRIVATE).edit()
                .putString("SP_KEY_BEHAVIOR_CONFIG", behaviorConfig).commit();
        BehaviorHandlers.putBehaviorConfig(PACKAGE, behaviorConfig);
    }

    @Test
    public void errorLogsUploadInABatchAndAreCleared() throws Exception {
        // A batch size of 1 uploads the first error log at once. A 10-minute interval keeps the
        // timer out of this test.
        String config = "{\"module_switch\":true,\"gray_info\":{\"start_range\":0,\"end_range\":99},"
                + "\"real_time_upload_max_limit\":1,\"real_time_upload_max_interval\":10}";
        prepareReleaseBuild(config);
        SdkBackendServer server = ExampleHost.startBackend(false);
        try {
            ExampleHost.launchGame();
            assertTrue(ExampleHost.awaitInitResult().startsWith("onInitSuccess"));

            assertTrue(ExampleHost.runUntil(new ExampleHost.Check() {
                @Override
                public boolean done() {
                    // Also waiting for uploading to clear keeps the asserts off a batch that is
                    // still being handled.
                    return BehaviorHandlers.uploadBatches() == 1 && BehaviorLogManager.pendingUpload.isEmpty()
                            && !BehaviorLogManager.uploading;
                }
            }));
            // The config was fetched exactly once at init.
            assertEquals(1, BehaviorHandlers.configFetches(PACKAGE));
            JSONObject log = new JSONObject(BehaviorHandlers.uploadedLogs().get(0));
            assertEquals(PACKAGE, log.getString("package"));
            assertEquals("static", log.getString("eventType"));
            assertEquals(2, log.getInt("errorCode"));
            // Nothing is left waiting once the batch has gone.
            assertTrue(BehaviorLogManager.realtimeLogs.isEmpty());
        } finally {
            server.stop();
        }
    }
}
