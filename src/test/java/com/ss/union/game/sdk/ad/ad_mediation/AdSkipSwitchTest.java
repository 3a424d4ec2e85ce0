/*
 * Runs with lg_ad_function_switch set to false in the third-party params config, then loads and
 * shows a reward video, a full-screen video and an interstitial full ad. The test fixes the full
 * callback order: each load gives "load" then "cached", and each show gives "complete" and "close"
 * with no "show" event. The reward show adds a "verify" entry between them.
 */
package com.ss.union.game.sdk.ad.ad_mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ss.union.game.sdk.ad.LGAdManager;
import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdFullScreenVideoAdDTO;
import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdInterstitialFullAdDTO;
import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdRewardVideoAdDTO;
import com.ss.union.game.sdk.example.ExampleHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

import backend.SdkBackendServer;

/**
 * The game turns the ad function off (lg_ad_function_switch false): loads and shows finish
 * without the mediation SDK, a reward video as a watched one.
 */
@RunWith(RobolectricTestRunner.class)
public class AdSkipSwitchTest {
    private SdkBackendServer server;
    private Activity activity;
    private final AdGame game = new AdGame();

    @Before
    public void setUp() throws Exception {
        // Written before the backend and the game launch, so the launch in the next lines runs
        // with the switch off and the matching package name.
        ExampleHost.writeThirdParamsConfig("{\"lg_app_id\":\"100001\",\"lg_app_name_v2\":\"Example Game\","
                + "\"lg_app_channel\":\"example\",\"lg_ad_function_switch\":false,"
                + "\"packageName\":\"" + ExampleHost.app().getPackageName() + "\"}");
        server = ExampleHost.startBackend(false);
        activity = ExampleHost.launchInitializedGame();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsCompleteWithoutTheSdk() {
        LGMediationAdRewardVideoAdDTO reward = new LGMediationAdRewardVideoAdDTO();
        reward.codeID = "reward_1";
        reward.rewardName = "gold";
        reward.rewardAmount = 10;
        LGMediationAdFullScreenVideoAdDTO fullScreen = new LGMediationAdFullScreenVideoAdDTO();
        fullScreen.codeID = "full_1";
        LGMediationAdInterstitialFullAdDTO interstitial = new LGMediationAdInterstitialFullAdDTO();
        interstitial.codeID = "interstitial_1";
        LGAdManager.getMediationAdService().loadRewardAd(activity, reward, game);
        LGAdManager.getMediationAdService().loadFullScreenVideoAd(activity, fullScreen, game);
        LGAdManager.getMediationAdService().loadInterstitialFullAd(activity, interstitial, game);
        // Advances the main looper's clock by 600 ms and runs whatever falls due, so results
        // posted with a delay are recorded. A plain idle runs only tasks that are already due.
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(Arrays.asList("load", "cached", "load", "cached", "load", "cached"), game.events);
        // All three ads report ready here.
        assertTrue(game.reward.isReady() && game.fullScreen.isReady() && game.interstitial.isReady());
        // Cleared so that the next assertion covers only the show phase.
        game.events.clear();

        game.reward.setInteractionCallback(game);
        game.reward.showRewardAd(activity);
        game.fullScreen.setInteractionCallback(game);
        game.fullScreen.showFullScreenVideoAd(activity);
        game.interstitial.setInteractionCallback(game);
        game.interstitial.showInterstitialFullAd(activity);
        ShadowLooper.idleMainLooper();

        // The reward entry is asserted as amount 1.0 and name "1", not the DTO's 10 gold. The
        // seven entries follow the call order: reward (complete, verify, close), then full-screen
        // and interstitial (complete, close each).
        assertEquals(Arrays.asList("complete", "verify true 1.0 1", "close", "complete", "close", "complete", "close"),
                game.events);
    }
}
