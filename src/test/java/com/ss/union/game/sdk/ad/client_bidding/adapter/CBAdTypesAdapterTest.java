/*
 * Checks the full-screen, interstitial, banner and native adapters end to end. setUp works in a
 * fixed order: it seeds the bidding config with the network positions of each slot and each
 * position's stock, then starts the backend, launches an initialized game and inits the custom
 * network, so every test starts with adapters ready to load. Each test loads through
 * ExampleMediation. It then compares the adapter's or the ad's getCalls() list, which holds the
 * answers in order, and the notices each network position heard against exact expected lists.
 */
package com.ss.union.game.sdk.ad.client_bidding.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.bytedance.msdk.api.v2.GMAdConstant;
import com.bytedance.msdk.api.v2.ad.custom.banner.GMCustomBannerAdapter;
import com.bytedance.msdk.api.v2.ad.custom.fullvideo.GMCustomFullVideoAdapter;
import com.bytedance.msdk.api.v2.ad.custom.interstitial.GMCustomInterstitialAdapter;
import com.bytedance.msdk.api.v2.ad.custom.nativeAd.GMCustomNativeAd;
import com.bytedance.msdk.api.v2.ad.custom.nativeAd.GMCustomNativeAdapter;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.managers.AdInventory;
import com.ss.union.game.sdk.ad.client_bidding.ExampleMediation;
import com.ss.union.game.sdk.example.ExampleHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import backend.ClientBiddingHandlers;
import backend.SdkBackendServer;

/**
 * Full-screen, interstitial, banner and native express ads through the client-bidding adapters as
 * the mediation SDK drives them, after the bidding config that init_config sends is stored.
 */
@RunWith(RobolectricTestRunner.class)
public class CBAdTypesAdapterTest {
    private SdkBackendServer server;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        // Starts the bidding config empty, so only the slots added below exist for this test.
        ClientBiddingHandlers.reset();
        ClientBiddingHandlers.setNetwork(2, "ylh_app");
        ClientBiddingHandlers.addSlotRit("cb_full", 2, 2, "ylh_full");
        // cb_full_slow names two positions: ylh_full, which has an ad, and ylh_silent, which is
        // registered by putSilent below, so its load waits on a position that gives no answer.
        ClientBiddingHandlers.addSlotRit("cb_full_slow", 2, 2, "ylh_full");
        ClientBiddingHandlers.addSlotRit("cb_full_slow", 2, 2, "ylh_silent");
        ClientBiddingHandlers.addSlotRit("cb_inter", 3, 2, "ylh_inter");
        ClientBiddingHandlers.addSlotRit("cb_banner", 4, 2, "ylh_banner");
        ClientBiddingHandlers.addSlotRit("cb_native", 5, 2, "ylh_native");
        AdInventory.reset();
        // The number is the price the position bids: 20 here comes back as callLoadSuccess(20.0),
        // and as expectCostPrice=20 once the bid is reported won.
        AdInventory.putAd("ylh_full", 20);
        AdInventory.putAd("ylh_inter", 8);
        AdInventory.putAd("ylh_banner", 6);
        AdInventory.putAd("ylh_native", 12);
        AdInventory.putSilent("ylh_silent");
        server = ExampleHost.startBackend(false);
        activity = ExampleHost.launchInitializedGame();
        // initNetwork throws unless the network answers callInitSuccess, so a setup failure stops
        // here rather than inside a load.
        ExampleMediation.initNetwork();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void fullScreenVideoLoadsShowsAndVerifiesTheReward() throws Exception {
        GMCustomFullVideoAdapter adapter = ExampleMediation.loadFullVideo(activity, "cb_full");
        // The cache answer is already in the list because awaitLoadAnswer idles the main looper
        // after it sees the first callLoad answer.
        assertEquals(Arrays.asList("callLoadSuccess(20.0)", "callAdVideoCache()"), adapter.getCalls());
        assertEquals(GMAdConstant.AdIsReadyStatus.AD_IS_READY, adapter.isReadyStatus());

        // The win is reported before the show, so the position hears the win first and the show
        // second.
        adapter.receiveBidResult(true, 20, 0, null);
        adapter.showAd(activity);
        // The reward check's 5.0 and coin come from the GMAdSlotFullVideo("coin", 5, 2) slot that
        // loadFullVideo builds.
        assertTrue(ExampleMediation.await(adapter, "callFullVideoAdClosed()"));

        assertEquals(Arrays.asList("callLoadSuccess(20.0)", "callAdVideoCache()", "callFullVideoAdShow()",
                "callFullVideoComplete()", "callFullVideoRewardVerify(true, 5.0, coin)", "callFullVideoAdClosed()"),
                adapter.getCalls());
        // Waiting for two notices keeps the check from running before the show notice has arrived.
        assertEquals(Arrays.asList("win {expectCostPrice=20, highestLossPrice=0}", "show"),
                ExampleMediation.networkNotices("ylh_full", 2));

        // a second show of the used ad fails at the network; the load is not answered again
        adapter.showAd(activity);
        // The return value is ignored: the wait only gives a seventh answer time to appear, and
        // the next line requires the list to still hold six.
        ExampleHost.runUntil(() -> adapter.getCalls().size() > 6);
        assertEquals(6, adapter.getCalls().size());
    }

    @Test
    public void aFullScreenVideoChosenAtTheTimeoutReportsItsCache() throws Exception {
        GMCustomFullVideoAdapter adapter = ExampleMediation.loadFullVideo(activity, "cb_full_slow");
        // Moves the main looper's clock 2000 ms so the wait on ylh_silent ends; the slot is then
        // answered from ylh_full at 20 with the cache call, the same as a normal full-video load.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));

        assertEquals(Arrays.asList("callLoadSuccess(20.0)", "callAdVideoCache()"), adapter.getCalls());
    }

    @Test
    public void interstitialLoadsAndShows() throws Exception {
        GMCustomInterstitialAdapter adapter = ExampleMediation.loadInterstitial(activity, "cb_inter");
        // Unlike reward and full video, the interstitial records no cache answer after its load.
        assertEquals(Collections.singletonList("callLoadSuccess(8.0)"), adapter.getCalls());

        adapter.showAd(activity);
        assertTrue(ExampleMediation.await(adapter, "callInterstitialClosed()"));

        // The interstitial answers opened before show.
        assertEquals(Arrays.asList("callLoadSuccess(8.0)", "callInterstitialAdOpened()", "callInterstitialShow()",
                "callInterstitialClosed()"), adapter.getCalls());
        // No bid result is sent in this test, so the position hears only the show.
        assertEquals(Collections.singletonList("show"), AdInventory.notices("ylh_inter"));

        // As with full video, a second show of a used ad adds no answer, so the list stays at
        // four.
        adapter.showAd(activity);
        ExampleHost.runUntil(() -> adapter.getCalls().size() > 4);
        assertEquals(4, adapter.getCalls().size());
    }

    @Test
    public void bannerViewIsTheNetworksViewAndReportsItsEvents() throws Exception {
        GMCustomBannerAdapter adapter = ExampleMediation.loadBanner(activity, "cb_banner");
        assertEquals(Collections.singletonList("callLoadSuccess(6.0)"), adapter.getCalls());
        View view = adapter.getAdView();
        // The adapter hands out the network's own banner view.
        assertTrue(view instanceof UnifiedBannerView);

        // The show answer and the show notice only appear once the view is attached here; before
        // that the list holds only the load.
        ExampleMediation.showOnScreen(activity, view);
        view.performClick();
        // A click answers clicked and then left-application; waiting for the last one means both
        // are in the list.
        assertTrue(ExampleMediation.await(adapter, "callBannerAdLeftApplication()"));
        // The lost bid at LOW_PRICE reaches the position as lossReason=1, and the 9 does not
        // appear in the notice.
        adapter.receiveBidResult(false, 9, GMAdConstant.BiddingLossReason.LOW_PRICE.getLossReason(), null);

        assertEquals(Arrays.asList("callLoadSuccess(6.0)", "callBannerAdShow()", "callBannerAdClicked()",
                "callBannerAdLeftApplication()"), adapter.getCalls());
        assertEquals(Arrays.asList("show", "loss {adnId=2, lossReason=1}"), ExampleMediation.networkNotices("ylh_banner", 2));
    }

    @Test
    public void nativeExpressAdsLoadRenderAndReportShowAndClick() throws Exception {
        GMCustomNativeAdapter adapter = ExampleMediation.loadNative(activity, "cb_native", 2, 300, 200);
        // The native load answer counts the ads instead of giving a price; each ad carries the
        // price itself, here 12.0 from putAd("ylh_native", 12).
        assertEquals(Collections.singletonList("callLoadSuccess(2 ads)"), adapter.getCalls());
        GMCustomNativeAd ad = adapter.getNativeAds().get(0);
        assertEquals(12.0, ad.getBiddingPrice(), 0);
        assertEquals("ylh_native ad 0", ad.getTitle());

        // The render answer lands on the ad's own getCalls, not the adapter's, and echoes the 300
        // by 200 given at load.
        ad.render();
        assertTrue(ExampleMediation.await(ad, "callNativeRenderSuccess(300.0, 200.0)"));
        View view = ad.getExpressView();
        assertTrue(view instanceof NativeExpressADView);
        ExampleMediation.showOnScreen(activity, view);
        view.performClick();
        // Here the win is sent after the show, so the position hears show and then win, the
        // reverse of the full-video case.
        ad.receiveBidResult(true, 12, 0, null);

        assertEquals(Arrays.asList("callNativeRenderSuccess(300.0, 200.0)", "callNativeAdShow()", "callNativeAdClick()"),
                ad.getCalls());
        assertEquals(Arrays.asList("show", "win {expectCostPrice=12, highestLossPrice=0}"),
                ExampleMediation.networkNotices("ylh_native", 2));
    }

    @Test
    public void aNativeAdLoadedWithoutAWidthRendersAtItsMeasuredWidth() throws Exception {
        // With a width and height of 0 the size is left to the view: the render reports 1080.0 as
        // the measured width, while the height stays 0.0.
        GMCustomNativeAd ad = ExampleMediation.loadNative(activity, "cb_native", 1, 0, 0).getNativeAds().get(0);
        ad.render();
        assertTrue(ExampleMediation.await(ad, "callNativeRenderSuccess(1080.0, 0.0)"));
    }
}
