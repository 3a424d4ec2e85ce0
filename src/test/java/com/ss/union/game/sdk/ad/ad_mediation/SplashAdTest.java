/*
 * Loads and shows splash ads after initialization. A shown splash opens its own full-screen window
 * through the window manager, and the tests count and inspect those windows through the
 * Robolectric shadow. They also cover a skip, an ad that ends by itself, a load timeout, and the
 * fallback rit id when the code id is empty.
 */
package com.ss.union.game.sdk.ad.ad_mediation;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.ss.union.game.sdk.ad.LGAdManager;
import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdSplashAdDTO;
import com.ss.union.game.sdk.example.ExampleHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import backend.SdkBackendServer;

/** Splash ads from the game's calls after LGSDKCore.init on the example host. */
@RunWith(RobolectricTestRunner.class)
public class SplashAdTest {
    /**
     * A fresh backend is started for each test and stopped in tearDown.
     */
    private SdkBackendServer server;
    private Activity activity;
    private final ViewAdGame game = new ViewAdGame();

    @Before
    public void setUp() throws Exception {
        server = ExampleHost.startBackend(false);
        activity = ExampleHost.launchInitializedGame();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Advances the looper's clock by one second, so a short timeout such as 100 ms fires within
     * the load.
     */
    private void load(String codeID, String defaultAdRitId, int timeout) {
        LGMediationAdSplashAdDTO dto = new LGMediationAdSplashAdDTO();
        dto.codeID = codeID;
        dto.defaultAdRitId = defaultAdRitId;
        dto.timeout = timeout;
        LGAdManager.getMediationAdService().loadSplashAd(activity, dto, game);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /**
     * Views added to the activity's window manager, which is where a shown splash places its
     * window.
     */
    private List<View> windows() {
        ShadowWindowManagerImpl wm = Shadow.extract(activity.getWindowManager());
        return wm.getViews();
    }

    /** Shows the loaded splash and returns its full-screen window over the activity. */
    private ViewGroup show() {
        // Counting before the show lets the new window be found at index before, assuming the list
        // grows at its end.
        int before = windows().size();
        game.splash.setInteractionCallback(game);
        game.splash.showSplashAd(activity);
        ShadowLooper.idleMainLooper();
        assertEquals(before + 1, windows().size());
        ViewGroup window = (ViewGroup) windows().get(before);
        // Both dimensions must be MATCH_PARENT, so the window covers the whole screen.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, window.getLayoutParams().width);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, window.getLayoutParams().height);
        return window;
    }

    @Test
    public void loadsShowsItsWindowAndASkipRemovesItOnce() {
        load("splash_1", null, 0);
        ViewGroup window = show();

        ViewGroup splashView = (ViewGroup) window.getChildAt(0);
        // The click on the splash view gives "click", and the click on its first child gives
        // "skip". The 5-second idle lets any timed close run, yet only one "dismiss" may follow.
        splashView.performClick();
        splashView.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);

        assertEquals(false, windows().contains(window));
        assertEquals(Arrays.asList("load", "show", "click", "skip", "dismiss"), game.events);
    }

    @Test
    public void endsByItselfRemovingItsWindowAndIsTrackedAsOneShow() {
        load("splash_2", null, 0);
        ViewGroup window = show();

        // The 5 seconds let the splash finish by itself. Calling destroy afterwards must not add a
        // second "dismiss".
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        game.splash.destroy();
        ShadowLooper.idleMainLooper();

        assertEquals(false, windows().contains(window));
        assertEquals(Arrays.asList("load", "show", "dismiss"), game.events);
        // AppLog must hold one "show_call" and one "show" event for "splash_2", so the self-ended
        // show is not logged twice.
        assertEquals(1, ViewAdGame.tracked("splash_2", "show_call"));
        assertEquals(1, ViewAdGame.tracked("splash_2", "show"));
    }

    @Test
    public void aLoadSlowerThanItsTimeoutReachesOnTimeout() {
        // A 100 ms timeout gives only "timeout": no "load" and no error.
        load("splash_3", null, 100);

        assertEquals(Collections.singletonList("timeout"), game.events);
    }

    @Test
    public void withoutACodeIdTheFallbackRitLoadsAndWithNeitherTheLoadFails() {
        // With an empty code id, defaultAdRitId "887001" is loaded instead.
        load("", "887001", 0);
        assertEquals(Collections.singletonList("load"), game.events);

        // The events are not cleared, so "error 40001" follows the earlier "load" once both ids
        // are empty.
        load("", "", 0);
        assertEquals(Arrays.asList("load", "error 40001"), game.events);
    }
}
