/*
 * Checks banner ads after initialization. The banner is shown inside a given view group or on the
 * activity at a position, then removed, and a banner with no size must fail. Each test gets a
 * fresh backend and initialized game. The load helper builds the DTO and drains the main looper,
 * so game.banner is set before a test uses it.
 */
package com.ss.union.game.sdk.ad.ad_mediation;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ss.union.game.sdk.ad.LGAdManager;
import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdNativeBannerAdDTO;
import com.ss.union.game.sdk.example.ExampleHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.Collections;

import backend.SdkBackendServer;

/** Banner ads from the game's calls after LGSDKCore.init on the example host. */
@RunWith(RobolectricTestRunner.class)
public class BannerAdTest {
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
     * Code id "banner_1" with the given size in dp. Without the idle at the end, game.banner could
     * still be null on return.
     */
    private void load(int width, int height) {
        LGMediationAdNativeBannerAdDTO dto = new LGMediationAdNativeBannerAdDTO();
        dto.codeID = "banner_1";
        dto.width = width;
        dto.height = height;
        LGAdManager.getMediationAdService().loadBannerAd(activity, dto, game);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void loadsShowsInAViewGroupAndIsRemoved() {
        load(320, 50);
        game.banner.setInteractionCallback(game);
        FrameLayout group = new FrameLayout(activity);
        // The group becomes the activity's content before the banner is shown into it.
        activity.setContentView(group);
        ShadowLooper.idleMainLooper();

        game.banner.show(group);
        ShadowLooper.idleMainLooper();
        assertEquals(1, group.getChildCount());
        View banner = group.getChildAt(0);
        // An UNSPECIFIED spec lets the banner report its own size. The 320 x 50 dp request is then
        // checked in pixels, truncated: at density 1.5 it is 480 x 75, at 2.625 it is 840 x 131.
        banner.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        float density = activity.getResources().getDisplayMetrics().density;
        assertEquals((int) (320 * density), banner.getMeasuredWidth());
        assertEquals((int) (50 * density), banner.getMeasuredHeight());
        // Both the banner and its first child are clicked, yet the expected events contain a
        // single "click".
        banner.performClick();
        ((ViewGroup) banner).getChildAt(0).performClick();

        // Removing detaches the view from the group and gives the "close" entry.
        game.banner.remove();
        ShadowLooper.idleMainLooper();
        assertEquals(0, group.getChildCount());
        assertEquals(Arrays.asList("load", "show", "click", "close"), game.events);
    }

    @Test
    public void showsOnTheActivityAtItsPosition() {
        load(320, 50);
        ViewGroup content = activity.findViewById(android.R.id.content);
        int before = content.getChildCount();

        // The banner is added to the android.R.id.content group, and the margins are asserted as
        // the raw 10 and 20, not scaled by density.
        game.banner.show(activity, 10, 20);
        ShadowLooper.idleMainLooper();
        // Comparing with the earlier child count keeps the test independent of views already in
        // the content group.
        assertEquals(before + 1, content.getChildCount());
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) content.getChildAt(before).getLayoutParams();
        assertEquals(10, lp.leftMargin);
        assertEquals(20, lp.topMargin);

        game.banner.remove();
        ShadowLooper.idleMainLooper();
        assertEquals(before, content.getChildCount());
    }

    @Test
    public void aBannerWithoutASizeReachesOnError() {
        // A 0 x 0 size ends in onError with code 40003, and game.banner stays null.
        load(0, 0);

        assertEquals(Collections.singletonList("error 40003"), game.events);
    }
}
