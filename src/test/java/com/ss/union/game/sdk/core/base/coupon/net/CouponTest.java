/*
 * Runs the game against a local backend whose cross-diversion handlers hold a coupon count per
 * device id and a skip-coupon switch. Each test resets those handlers and the static
 * CouponManager.couponCount, writes fixed ids into preferences and starts the backend. It then
 * launches an initialized game, waits for the local count to match the server, and loads and shows
 * a reward ad through the mediation service. A listener records each callback as a short string,
 * so assertions compare the exact sequence the game heard.
 */
package com.ss.union.game.sdk.core.base.coupon.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import com.bytedance.applog.AppLog;
import com.ss.union.game.sdk.ad.LGAdManager;
import com.ss.union.game.sdk.ad.ad_mediation.LGMediationAdService;
import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdRewardVideoAdDTO;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdRewardVideoAd;
import com.ss.union.game.sdk.example.ExampleHost;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.CrossDiversionHandlers;
import backend.SdkBackendServer;

/**
 * Ad-skip coupons from the game's side: the count fetched after LGSDKCore.init and a reward show
 * that spends a coupon instead of playing the ad.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponTest {
    /**
     * Device id under which the handlers store coupons; setUp writes it to preferences, and the
     * tests set and read server counts by it.
     */
    private static final String DID = "7100000000000000001";

    private SdkBackendServer server;

    /**
     * Serves as both the load listener and the interaction callback. onRewardVideoCached keeps the
     * ad, which showRewardAd needs before it can show. The other callbacks append to events in
     * call order, while onRewardVideoAdLoad records nothing.
     */
    static class Game implements LGMediationAdService.MediationRewardVideoAdListener,
            LGMediationAdRewardVideoAd.InteractionCallback {
        final List<String> events = new ArrayList<>();
        LGMediationAdRewardVideoAd ad;

        @Override public void onError(int code, String message) { events.add("error " + code); }
        @Override public void onRewardVideoAdLoad(LGMediationAdRewardVideoAd ad) { }
        @Override public void onRewardVideoCached(LGMediationAdRewardVideoAd ad) { this.ad = ad; }
        @Override public void onVideoComplete() { events.add("complete"); }
        @Override public void onRewardVerify(boolean v, float amount, String name) { events.add("verify " + v); }
        @Override public void onSkippedVideo() { events.add("skip"); }
        @Override public void onRewardClick() { events.add("click"); }
        @Override public void onRewardedAdShow() { events.add("show"); }
        @Override public void onRewardedAdClosed() { events.add("close"); }
        @Override public void onVideoError() { events.add("videoError"); }
        @Override public void onRewardedAdShowFail(int code, String message) { events.add("showFail " + code); }
    }

    @Before
    public void setUp() throws Exception {
        CrossDiversionHandlers.reset();
        // couponCount is static, so without this reset a count left by an earlier test could
        // satisfy the runUntil waits at once.
        CouponManager.couponCount = 0;
        ExampleHost.app().getSharedPreferences("applog_stand_in_ids", Context.MODE_PRIVATE).edit()
                .putString("device_id", DID).putString("install_id", "7100000000000000002")
                .putString("ssid", "ssid-1").putString("user_unique_id", "uuid-1").commit();
        server = ExampleHost.startBackend(false);
    }

    @After
    public void tearDown() {
        server.stop();
        CrossDiversionHandlers.reset();
    }

    /** Loads a reward ad and shows it; returns what the game heard. */
    private static List<String> showRewardAd() {
        Activity activity = ExampleHost.top();
        LGMediationAdRewardVideoAdDTO dto = new LGMediationAdRewardVideoAdDTO();
        dto.codeID = "reward_1";
        dto.rewardName = "gold";
        dto.rewardAmount = 10;
        Game game = new Game();
        LGAdManager.getMediationAdService().loadRewardAd(activity, dto, game);
        // Idling lets the load finish. If onRewardVideoCached has not been called by then, game.ad
        // is still null when the next line uses it.
        ShadowLooper.idleMainLooper();
        game.ad.setInteractionCallback(game);
        game.ad.showRewardAd(activity);
        // The second idle runs the show's callbacks, so events is complete when it is returned.
        ShadowLooper.idleMainLooper();
        return game.events;
    }

    /**
     * Scans the recorded analytics events for params whose coupon_consume_fail value is
     * consume_request_fail. It returns true on the first match and false when there is none.
     */
    private static boolean consumeFailReported() {
        for (JSONObject event : AppLog.getEvents()) {
            if ("consume_request_fail".equals(event.optJSONObject("params").optString("coupon_consume_fail"))) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void rewardShowWithACouponCompletesWithoutTheAdAndSpendsOne() throws Exception {
        CrossDiversionHandlers.setSkipCouponEnabled(true);
        CrossDiversionHandlers.setCoupons(DID, 2);
        ExampleHost.launchInitializedGame();
        // checked after init
        assertTrue(ExampleHost.runUntil(() -> CouponManager.couponCount == 2));

        List<String> heard = showRewardAd();

        // With a coupon the game hears complete, a verified reward and close, but no show, so the
        // ad itself did not play.
        assertEquals(Arrays.asList("complete", "verify true", "close"), heard);
        // The local count drops from 2 to 1 and the server's count matches, so the consume reached
        // the backend.
        assertTrue(ExampleHost.runUntil(() -> CouponManager.couponCount == 1));
        assertEquals(1, CrossDiversionHandlers.coupons(DID));
    }

    @Test
    public void aFailedConsumeIsReportedAndTheRewardStands() throws Exception {
        CrossDiversionHandlers.setSkipCouponEnabled(true);
        CrossDiversionHandlers.setCoupons(DID, 1);
        ExampleHost.launchInitializedGame();
        assertTrue(ExampleHost.runUntil(() -> CouponManager.couponCount == 1));
        // the coupon was spent elsewhere meanwhile
        CrossDiversionHandlers.setCoupons(DID, 0);

        // The local count still says 1, so the show takes the coupon path, while the server has
        // none left to consume.
        List<String> heard = showRewardAd();

        // The game hears the same sequence as after a successful consume; the failure shows only
        // in the reported event.
        assertEquals(Arrays.asList("complete", "verify true", "close"), heard);
        assertTrue(ExampleHost.runUntil(CouponTest::consumeFailReported));
        // the count comes from the server again, so the next show plays the ad
        assertTrue(ExampleHost.runUntil(() -> CouponManager.couponCount == 0));
        // With the count refreshed to 0, the next show plays the ad, so "show" is among the
        // callbacks.
        assertTrue(showRewardAd().contains("show"));
    }

    @Test
    public void withSkipCouponOffTheAdPlaysAndNoCouponIsSpent() throws Exception {
        CrossDiversionHandlers.setCoupons(DID, 1);
        ExampleHost.launchInitializedGame();
        // a count known from before the option turned the coupons off
        CouponManager.couponCount = 1;

        // setSkipCouponEnabled was not called after the reset in setUp, so the ad should play
        // despite the local count of 1.
        List<String> heard = showRewardAd();

        // heard.toString() is the failure message, so a failing run prints every callback
        // received.
        assertTrue(heard.toString(), heard.contains("show"));
        // The server count stays at 1, so no consume was sent.
        assertEquals(1, CrossDiversionHandlers.coupons(DID));
    }
}
