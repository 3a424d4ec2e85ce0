/*
 * Checks that reward video, full-screen video and interstitial full ad loads each reach the
 * listener's onError with code -204. The loads are made on an app that ExampleHost.startApp has
 * only started, without the initialized-game launch the other tests use. One AdGame records all
 * three outcomes, so the expected list also fixes their order.
 */
package com.ss.union.game.sdk.ad.ad_mediation;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.ss.union.game.sdk.ad.LGAdManager;
import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdFullScreenVideoAdDTO;
import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdInterstitialFullAdDTO;
import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdRewardVideoAdDTO;
import com.ss.union.game.sdk.example.ExampleHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

/** Loads the game makes before LGSDKCore.init has succeeded. */
@RunWith(RobolectricTestRunner.class)
public class AdBeforeInitTest {

    @Test
    public void loadsBeforeInitFailWithNotInitialised() throws Exception {
        ExampleHost.startApp();
        // A plain Robolectric activity is enough here, because no initialized game activity is
        // needed for these loads.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdGame game = new AdGame();
        LGMediationAdRewardVideoAdDTO reward = new LGMediationAdRewardVideoAdDTO();
        reward.codeID = "reward_1";
        LGMediationAdFullScreenVideoAdDTO fullScreen = new LGMediationAdFullScreenVideoAdDTO();
        fullScreen.codeID = "full_1";
        LGMediationAdInterstitialFullAdDTO interstitial = new LGMediationAdInterstitialFullAdDTO();
        interstitial.codeID = "interstitial_1";

        LGAdManager.getMediationAdService().loadRewardAd(activity, reward, game);
        LGAdManager.getMediationAdService().loadFullScreenVideoAd(activity, fullScreen, game);
        LGAdManager.getMediationAdService().loadInterstitialFullAd(activity, interstitial, game);
        // Runs the tasks queued on the main looper, so that callbacks delivered through it are
        // recorded before the list is compared.
        ShadowLooper.idleMainLooper();

        // The three entries follow the call order reward, full-screen, interstitial. Each one is
        // written by AdGame.onError as "error " plus the code.
        assertEquals(Arrays.asList("error -204", "error -204", "error -204"), game.events);
    }
}
