/*
 * Checks native express ads after initialization. An ad is loaded, rendered, then shown in a view
 * group or on the activity at a position, and finally destroyed. The ad events logged through
 * AppLog are counted with ViewAdGame.tracked. The helper loadAndRender takes the first ad of the
 * loaded list, attaches the native callback and renders it. Each step drains the main looper, so a
 * test starts with "load N" and either "render WxH" or "renderFail" already recorded.
 */
package com.ss.union.game.sdk.ad.ad_mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.format.TTNativeAdView;
import com.ss.union.game.sdk.ad.LGAdManager;
import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdNativeAdDTO;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdNativeAd;
import com.ss.union.game.sdk.example.ExampleHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

import backend.SdkBackendServer;

/** Native express ads from the game's calls after LGSDKCore.init on the example host. */
@RunWith(RobolectricTestRunner.class)
public class NativeAdTest {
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
     * adCount only changes the list size reported in "load N", e.g. 2 gives "load 2". The helper
     * always uses element 0.
     */
    private LGMediationAdNativeAd loadAndRender(String codeID, int adCount, int width, int height) {
        LGMediationAdNativeAdDTO dto = new LGMediationAdNativeAdDTO();
        dto.codeID = codeID;
        dto.adCount = adCount;
        dto.width = width;
        dto.height = height;
        LGAdManager.getMediationAdService().loadNativeAd(activity, dto, game);
        ShadowLooper.idleMainLooper();
        // natives is null if the load ended in onError, and then this line throws.
        LGMediationAdNativeAd ad = game.natives.get(0);
        ad.setNativeCallback(game);
        // A successful render reports the size in dp as floats, so 300 x 150 is recorded as
        // "render 300.0x150.0".
        ad.render();
        ShadowLooper.idleMainLooper();
        return ad;
    }

    @Test
    public void loadsRendersShowsInAViewGroupAndIsDestroyed() {
        LGMediationAdNativeAd ad = loadAndRender("native_1", 2, 300, 150);
        FrameLayout group = new FrameLayout(activity);
        activity.setContentView(group);
        ShadowLooper.idleMainLooper();

        ad.showNativeAd(group);
        ShadowLooper.idleMainLooper();
        assertEquals(1, group.getChildCount());
        // The shown child is the SDK's TTNativeAdView, not a view of the game.
        assertTrue(group.getChildAt(0) instanceof TTNativeAdView);
        float density = activity.getResources().getDisplayMetrics().density;
        ViewGroup.LayoutParams lp = group.getChildAt(0).getLayoutParams();
        // The size in pixels is rounded by adding 0.5 before truncating. At density 2.625: 300
        // gives 787.5 + 0.5, so 788; 150 gives 393.75 + 0.5, so 394.
        assertEquals((int) (300 * density + 0.5f), lp.width);
        assertEquals((int) (150 * density + 0.5f), lp.height);
        ((ViewGroup) group.getChildAt(0)).getChildAt(0).performClick();
        // Besides the listener entries, the show and the click each leave exactly one AppLog event
        // under code id "native_1".
        assertEquals(1, ViewAdGame.tracked("native_1", "show"));
        assertEquals(1, ViewAdGame.tracked("native_1", "click"));

        // Destroy removes the ad view from the group and makes isReady false. No "close" entry is
        // expected.
        ad.destroy();
        ShadowLooper.idleMainLooper();
        assertEquals(0, group.getChildCount());
        assertFalse(ad.isReady());
        assertEquals(Arrays.asList("load 2", "render 300.0x150.0", "show", "click"), game.events);
    }

    @Test
    public void showsOnTheActivityWithItsVideoAndDislike() {
        LGMediationAdNativeAd ad = loadAndRender("native_2", 1, 300, 150);
        ad.setVideoCallback(game);
        // The dislike callback is bound to this activity. Its result shows up as "dislike position
        // value".
        ad.setDislikeCallback(activity, game);
        ViewGroup content = activity.findViewById(android.R.id.content);
        int before = content.getChildCount();

        ad.showNativeAd(activity, 10, 20);
        ShadowLooper.idleMainLooper();
        assertEquals(before + 1, content.getChildCount());
        ViewGroup adView = (ViewGroup) content.getChildAt(before);
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) adView.getLayoutParams();
        assertEquals(10, lp.leftMargin);
        assertEquals(20, lp.topMargin);
        // Advances the looper's clock by 5 seconds so the video's start and completion callbacks
        // come in before the click.
        ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
        ((ViewGroup) adView.getChildAt(0)).getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();

        // Clicking the inner child of the ad view is recorded as a dislike at position 0 with
        // value "not interested", after the video entries.
        assertEquals(Arrays.asList("load 1", "render 300.0x150.0", "show", "videoStart", "videoCompleted",
                "dislike 0 not interested"), game.events);
    }

    @Test
    public void anAdNeverShownIsDestroyedToo() {
        // This ad was rendered but never shown. Destroy must still make it not ready.
        LGMediationAdNativeAd ad = loadAndRender("native_4", 1, 300, 150);

        ad.destroy();
        assertFalse(ad.isReady());
    }

    @Test
    public void aNativeAdWithoutASizeFailsToRender() {
        // A 0 x 0 size still loads ("load 1"), but the render fails with code 40003. AppLog then
        // has a "show_fail" event and no "show" for "native_3".
        loadAndRender("native_3", 1, 0, 0);

        assertEquals(Arrays.asList("load 1", "renderFail 40003"), game.events);
        assertEquals(1, ViewAdGame.tracked("native_3", "show_fail"));
        assertEquals(0, ViewAdGame.tracked("native_3", "show"));
    }
}
