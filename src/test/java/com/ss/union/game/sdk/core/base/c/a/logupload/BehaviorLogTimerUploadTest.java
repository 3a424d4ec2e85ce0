/*
 * Starts a release build with a batch size of 5 and an interval of 2 minutes, and waits until one
 * log sits in realtimeLogs. It sends the activity to the background and back, then advances the
 * main looper with Robolectric's shadow looper. The log must stay held until the interval has
 * passed, and then leave in exactly one upload batch.
 */
package com.ss.union.game.sdk.core.base.c.a.logupload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ss.union.game.sdk.example.ExampleGameActivity;
import com.ss.union.game.sdk.example.ExampleHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import backend.BehaviorHandlers;
import backend.SdkBackendServer;

/**
 * Release build in the rollout: fewer logs than realTimeUploadMaxLimit wait, and upload once
 * realTimeUploadMaxInterval minutes have passed, each once after a round through the background.
 */
@RunWith(RobolectricTestRunner.class)
public class BehaviorLogTimerUploadTest {

    @Test
    public void logsBelowTheBatchSizeUploadWhenTheIntervalEnds() throws Exception {
        String config = "{\"module_switch\":true,\"gray_info\":{\"start_range\":0,\"end_range\":99},"
                + "\"real_time_upload_max_limit\":5,\"real_time_upload_max_interval\":2}";
        BehaviorLogUploadTest.prepareReleaseBuild(config);
        SdkBackendServer server = ExampleHost.startBackend(false);
        try {
            ActivityController<ExampleGameActivity> game = ExampleHost.launchGame();
            assertTrue(ExampleHost.awaitInitResult().startsWith("onInitSuccess"));
            // runUntil polls until the init-time log is recorded. One log is below the limit of 5,
            // so it cannot start a size-based upload.
            assertTrue(ExampleHost.runUntil(new ExampleHost.Check() {
                @Override
                public boolean done() {
                    return BehaviorLogManager.realtimeLogs.size() == 1;
                }
            }));
            // a round through the background stores the log and brings it back once
            game.pause().stop();
            game.start().resume();

            // Two minutes is 120 seconds, so idling 119 keeps the clock one second short of the
            // interval and nothing may be uploaded yet.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(119));
            assertEquals(1, BehaviorLogManager.realtimeLogs.size());
            assertEquals(0, BehaviorHandlers.uploadBatches());

            // 119 + 2 = 121 seconds, one past the interval. The check is polled because the batch
            // and the emptying of pendingUpload need not be done when idleFor returns.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertTrue(ExampleHost.runUntil(new ExampleHost.Check() {
                @Override
                public boolean done() {
                    return BehaviorHandlers.uploadBatches() == 1 && BehaviorLogManager.pendingUpload.isEmpty();
                }
            }));
            // One batch holding one log shows the log went up once, despite the background round
            // trip.
            assertEquals(1, BehaviorHandlers.uploadedLogs().size());
            assertTrue(BehaviorLogManager.realtimeLogs.isEmpty());
        } finally {
            server.stop();
        }
    }
}
