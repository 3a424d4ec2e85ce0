/*
 * Loads and shows reward video ads after initialization. The tests cover a plain show, a show with
 * scene values, a second show of a used ad, and load errors. The helpers build a DTO rewarding 10
 * gold and load it, draining the looper and attaching the interaction callback. That way each test
 * starts with game.reward set and "load", "cached" already recorded.
 */
package com.ss.union.game.sdk.ad.ad_mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.bytedance.msdk.api.TTAdConstant;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.ss.union.game.sdk.ad.LGAdManager;
import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdRewardVideoAdDTO;
import com.ss.union.game.sdk.example.ExampleHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import backend.SdkBackendServer;

/** Reward video from the game's calls after LGSDKCore.init on the example host. */
@RunWith(RobolectricTestRunner.class)
public class RewardVideoAdTest {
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

    /**
     * The reward name and amount set here are what the verify entry must echo back.
     */
    private static LGMediationAdRewardVideoAdDTO dto(String codeID) {
        LGMediationAdRewardVideoAdDTO dto = new LGMediationAdRewardVideoAdDTO();
        dto.codeID = codeID;
        dto.rewardName = "gold";
        dto.rewardAmount = 10;
        return dto;
    }

    private void load() {
        LGAdManager.getMediationAdService().loadRewardAd(activity, dto("reward_1"), game);
        ShadowLooper.idleMainLooper();
        // The callback is attached before any show, so that "show" through "close" are recorded.
        game.reward.setInteractionCallback(game);
    }

    @Test
    public void loadsAndShowsWithTheSlotsReward() {
        load();
        assertTrue(game.reward.isReady());
        game.reward.showRewardAd(activity);
        ShadowLooper.idleMainLooper();

        // The verify entry carries the DTO's reward, 10 gold, formatted "10.0".
        assertEquals(Arrays.asList("load", "cached", "show", "complete", "verify true 10.0 gold", "close"),
                game.events);
    }

    @Test
    public void showWithScenesHandsTheScenesToTheSdk() {
        load();
        // The scene overload forwards both values. The SDK side keeps the extras of its last show,
        // so the check below is a map equality.
        game.reward.showRewardAd(activity, TTAdConstant.GroMoreRitScenes.LEVEL_REWARD, "level_3");
        ShadowLooper.idleMainLooper();

        Map<TTAdConstant.GroMoreExtraKey, Object> extras = new HashMap<>();
        extras.put(TTAdConstant.GroMoreExtraKey.RIT_SCENES, TTAdConstant.GroMoreRitScenes.LEVEL_REWARD);
        extras.put(TTAdConstant.GroMoreExtraKey.CUSTOMIZE_RIT_SCENES, "level_3");
        // Exactly two keys are expected: the fixed scene under RIT_SCENES and the free string
        // under CUSTOMIZE_RIT_SCENES.
        assertEquals(extras, GMRewardAd.getLastShowExtras());
        // Only the last entry is checked, so the show still ran to its close.
        assertEquals("close", game.events.get(game.events.size() - 1));
    }

    @Test
    public void aUsedAdReportsTheShowFailure() {
        load();
        game.reward.showRewardAd(activity);
        ShadowLooper.idleMainLooper();
        // Cleared after the first full show, so only the second show's outcome is compared.
        game.events.clear();

        // Showing the same ad again yields just "showFail 40002", with no show or close.
        game.reward.showRewardAd(activity);
        ShadowLooper.idleMainLooper();

        assertEquals(Arrays.asList("showFail 40002"), game.events);
    }

    @Test
    public void loadErrorsReachTheGame() {
        // A null DTO fails with -203, and an empty code id fails with 40001. Both are recorded in
        // call order after one drain.
        LGAdManager.getMediationAdService().loadRewardAd(activity, null, game);
        LGAdManager.getMediationAdService().loadRewardAd(activity, dto(""), game);
        ShadowLooper.idleMainLooper();

        assertEquals(Arrays.asList("error -203", "error 40001"), game.events);
    }
}
