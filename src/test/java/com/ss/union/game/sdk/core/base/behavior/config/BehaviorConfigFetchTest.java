package com.ss.union.game.sdk.core.base.behavior.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.ss.union.game.sdk.core.base.c.a.logupload.BehaviorLogUploadTest;
import com.ss.union.game.sdk.example.ExampleGameActivity;
import com.ss.union.game.sdk.example.ExampleHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import backend.BehaviorHandlers;
import backend.SdkBackendServer;

/**
 * Release build in the rollout: behaviour is on, the behaviour config is fetched at init, not again
 * when the game comes back the same day, and again once the next fetch time has passed.
 */
@RunWith(RobolectricTestRunner.class)
public class BehaviorConfigFetchTest {

    /**
     * Returns true once the backend has served at least n config fetches and no fetch is still in
     * flight. Waiting on isFetching keeps the asserts from racing the storing of the response.
     */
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
        // The 0–99 gray range keeps this device in the rollout. reset_time is in seconds.
        String config = "{\"module_switch\":true,\"gray_info\":{\"start_range\":0,\"end_range\":99},\"reset_time\":3600}";
        BehaviorLogUploadTest.prepareReleaseBuild(config);
        SdkBackendServer server = ExampleHost.startBackend(false);
        try {
            ActivityController<ExampleGameActivity> game = ExampleHost.launchGame();
            assertTrue(ExampleHost.awaitInitResult().startsWith("onInitSuccess"));
            assertTrue(fetchesReach(1));
            // In the module's gray range with ad-grow off: behaviour is on.
            assertTrue(BehaviorConfigManager.isBehaviorEnabled());

            // Back in front the same day: no fetch.
            game.pause().stop();
            // A fresh activity coming to the front stands for the game returning to the front.
            ActivityController<Activity> again = Robolectric.buildActivity(Activity.class).setup();
            // This expects a timeout, because no second fetch may happen before the stored next
            // fetch time.
            assertFalse(fetchesReach(2));

            // Back in front once the stored next fetch time (the end of today plus reset_time) has passed.
            again.pause().stop();
            SharedPreferences sp = ExampleHost.app().getSharedPreferences("SP_NAME_BEHAVIOR_CONFIG", Context.MODE_PRIVATE);
            long next = sp.getLong("SP_KEY_BEHAVIOR_CONFIG_NEXT_ENABLE_FETCH_TIME", 0);
            // 3600 s × 1000 = 3,600,000 ms. The end of today is never earlier than now, so the
            // stored time must lie beyond now plus that.
            assertTrue(next > System.currentTimeMillis() + 3600 * 1000L);
            // One millisecond in the past is enough to make the next return fetch again.
            sp.edit().putLong("SP_KEY_BEHAVIOR_CONFIG_NEXT_ENABLE_FETCH_TIME", System.currentTimeMillis() - 1).commit();
            Robolectric.buildActivity(Activity.class).setup();
            assertTrue(fetchesReach(2));
            // Exactly two fetches: the third front fetched once and no more.
            assertEquals(2, BehaviorHandlers.configFetches(BehaviorLogUploadTest.PACKAGE));
        } finally {
            server.stop();
        }
    }
}
