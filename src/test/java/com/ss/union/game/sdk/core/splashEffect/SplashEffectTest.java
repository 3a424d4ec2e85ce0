/*
 * Runs the brand splash and health-advice screens under Robolectric with the Italian language
 * qualifier. The first test launches the game against a local backend and captures the started
 * SplashEffectActivity intent. It builds the activity from that intent and advances the main
 * looper by two seconds, after which the activity must be finishing. Init may report success only
 * after the activity is destroyed. The second test drives HealthAdviceManager directly and counts
 * how often its listener's onFinish runs after back is pressed and the activity is torn down.
 */
package com.ss.union.game.sdk.core.splashEffect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.ss.union.game.sdk.core.launch.HealthAdviceManager;
import com.ss.union.game.sdk.core.splashEffect.callback.LGSplashBrandEffectListener;
import com.ss.union.game.sdk.example.ExampleHost;

import foundation.engine.android.sdk.core.lib.util.ContextHolder;
import foundation.engine.android.sdk.core.lib.util.ResourceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;

import backend.SdkBackendServer;

/**
 * With the brand splash effect on, the provider's splash chain shows it at app start, and an init
 * that arrives meanwhile waits until it has closed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "it")
public class SplashEffectTest {

    @Test
    public void initWaitsForTheSplashEffectAndThenSucceeds() throws Exception {
        SdkBackendServer server = ExampleHost.startBackend(false);
        try {
            ExampleHost.launchGame();
            // getNextStartedActivity takes the intent queued by the launch, so the splash must be
            // the first activity started after launchGame.
            Intent started = shadowOf(ExampleHost.app()).getNextStartedActivity();
            assertEquals(SplashEffectActivity.class.getName(), started.getComponent().getClassName());
            // A null result means init has not answered while the splash is pending.
            assertNull(ExampleHost.awaitInitResult());

            // Building from the captured intent runs the activity exactly as the SDK started it.
            ActivityController<SplashEffectActivity> splash =
                    Robolectric.buildActivity(SplashEffectActivity.class, started).setup();
            assertEquals(View.VISIBLE, splash.get().findViewById(ResourceHelper.getId("lg_splash_brand")).getVisibility());
            // Two seconds of virtual main-looper time, with no real waiting, is enough for the
            // splash to finish itself.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
            assertTrue(splash.get().isFinishing());
            splash.pause().stop().destroy();

            // Init success is expected only once the splash has been destroyed.
            assertTrue(ExampleHost.awaitInitResult().startsWith("onInitSuccess"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void healthAdviceShowsItsOwnViewAndBackFinishesItOnce() throws Exception {
        // No game launch runs here, so the context holder and the manager are initialised by hand.
        ContextHolder.init(ExampleHost.app());
        // A one-element array lets the anonymous listener increment a count the test can read.
        final int[] finished = new int[1];
        HealthAdviceManager.init(ExampleHost.app());
        HealthAdviceManager.show(new LGSplashBrandEffectListener() {
            @Override
            public void onFinish() {
                finished[0]++;
            }
        });
        ActivityController<SplashEffectActivity> advice = Robolectric.buildActivity(SplashEffectActivity.class,
                shadowOf(ExampleHost.app()).getNextStartedActivity()).setup();
        assertEquals(View.VISIBLE, advice.get().findViewById(ResourceHelper.getId("lg_splash_health_advice")).getVisibility());
        assertEquals(View.GONE, advice.get().findViewById(ResourceHelper.getId("lg_splash_brand")).getVisibility());

        // Both the back press and the later destroy could end the screen, and the count must still
        // come out as 1.
        advice.get().onBackPressed();
        advice.pause().stop().destroy();
        // Idles past any delayed finish, so a late second onFinish would also be counted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(1, finished[0]);
    }
}
