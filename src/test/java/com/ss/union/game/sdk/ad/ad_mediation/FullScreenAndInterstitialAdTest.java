/*
 * Loads and shows one full-screen video and one interstitial full ad after initialization. Both
 * tests follow the same steps: load, drain the looper, check isReady, attach the interaction
 * callback, show, drain again. Because the load listener and the interaction callback are the same
 * AdGame, one list holds both phases in order.
 */
package com.ss.union.game.sdk.ad.ad_mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ss.union.game.sdk.ad.LGAdManager;
import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdFullScreenVideoAdDTO;
import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdInterstitialFullAdDTO;
import com.ss.union.game.sdk.example.ExampleHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

import backend.SdkBackendServer;

/** Full-screen video and interstitial full ads from the game's calls after LGSDKCore.init. */
@RunWith(RobolectricTestRunner.class)
public class FullScreenAndInterstitialAdTest {
    /**
     * A fresh backend is started for each test and stopped in tearDown.
     */
    private SdkBackendServer server;
    private Activity activity;
    private final AdGame game = new AdGame();

    @Before
    public void setUp() throws Exception {
        server = ExampleHost.startBackend(false);
        activity = ExampleHost.launchInitializedGame();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void fullScreenVideoLoadsAndShows() {
        LGMediationAdFullScreenVideoAdDTO dto = new LGMediationAdFullScreenVideoAdDTO();
        dto.codeID = "full_1";
        LGAdManager.getMediationAdService().loadFullScreenVideoAd(activity, dto, game);
        // game.fullScreen is null until onFullVideoAdLoad runs, so the queued load callbacks must
        // run before it is used.
        ShadowLooper.idleMainLooper();
        assertTrue(game.fullScreen.isReady());
        // The show-phase entries in the expected list ("show", "complete", "close") come through
        // this callback, so it is attached before the show.
        game.fullScreen.setInteractionCallback(game);
        game.fullScreen.showFullScreenVideoAd(activity);
        ShadowLooper.idleMainLooper();

        // Two entries come from loading and three from showing, and "cached" comes before "show".
        assertEquals(Arrays.asList("load", "cached", "show", "complete", "close"), game.events);
    }

    @Test
    public void interstitialFullLoadsAndShows() {
        LGMediationAdInterstitialFullAdDTO dto = new LGMediationAdInterstitialFullAdDTO();
        dto.codeID = "interstitial_1";
        LGAdManager.getMediationAdService().loadInterstitialFullAd(activity, dto, game);
        ShadowLooper.idleMainLooper();
        // Same order as the full-screen test: readiness is checked only after the looper has
        // delivered the load.
        assertTrue(game.interstitial.isReady());
        game.interstitial.setInteractionCallback(game);
        game.interstitial.showInterstitialFullAd(activity);
        ShadowLooper.idleMainLooper();

        assertEquals(Arrays.asList("load", "cached", "show", "complete", "close"), game.events);
    }
}
