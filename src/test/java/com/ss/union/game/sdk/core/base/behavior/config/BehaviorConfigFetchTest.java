package com.ss.union.game.sdk.core.base.behavior.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ss.union.game.sdk.core.base.c.a.logupload.BehaviorLogUploadTest;
import com.ss.union.game.sdk.example.ExampleGameActivity;
import com.ss.union.game.sdk.example.ExampleHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import backend.BehaviorHandlers;
import backend.SdkBackendServer;

/**
 * Release build in the rollout: the behaviour config is fetched at init, not again when the game
 * comes back the same day, and again once the next fetch time has passed.
 */
@RunWith(RobolectricTestRunner.class)
public class BehaviorConfigFetchTest {

    private static boolean fetchesReach(final int n) throws InterruptedException {
        return ExampleHost.runUntil(new ExampleHost.Check() {
            @Override
            public boolean done() {
                return BehaviorHandlers.configFetches(BehaviorLogUploadTest.PACKAGE) >= n && !BehaviorConfigManager.isFetching;
            }
        });
    }

    @Test
    public void configIsFetchedOncePerInterval() throws Exception {
        ExampleHost.writeThirdParamsConfig(BehaviorLogUploadTest.RELEASE_CONFIG);
        ExampleHost.setVersionName("1.0.0");
        BehaviorHandlers.reset();
        String config = "{\"module_switch\":true,\"gray_info\":{\"start_range\":0,\"end_range\":99},\"reset_time\":3600}";
        BehaviorLogUploadTest.cacheBehaviorConfig(config);
        BehaviorHandlers.putBehaviorConfig(BehaviorLogUploadTest.PACKAGE, config);
        SdkBackendServer server = ExampleHost.startBackend(false);
        try {
            ActivityController<ExampleGameActivity> game = ExampleHost.launchGame();
            assertTrue(ExampleHost.awaitInitResult().startsWith("onInitSuccess"));
            assertTrue(fetchesReach(1));

            game.pause().stop();
            game.start().resume();
            assertFalse(fetchesReach(2));

            ShadowSystemClock.advanceBy(Duration.ofDays(1).plusHours(2));
            game.pause().stop();
            game.start().resume();
            assertTrue(fetchesReach(2));
            assertEquals(2, BehaviorHandlers.configFetches(BehaviorLogUploadTest.PACKAGE));
        } finally {
            server.stop();
        }
    }
}
