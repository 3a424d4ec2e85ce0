package com.ss.union.game.sdk.ad.client_bidding;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.api.v2.ad.custom.GMCustomBaseAdapter;
import com.bytedance.msdk.api.v2.ad.custom.banner.GMCustomBannerAdapter;
import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomInitConfig;
import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomServiceConfig;
import com.bytedance.msdk.api.v2.ad.custom.fullvideo.GMCustomFullVideoAdapter;
import com.bytedance.msdk.api.v2.ad.custom.init.GMCustomAdapterConfiguration;
import com.bytedance.msdk.api.v2.ad.custom.interstitial.GMCustomInterstitialAdapter;
import com.bytedance.msdk.api.v2.ad.custom.nativeAd.GMCustomNativeAd;
import com.bytedance.msdk.api.v2.ad.custom.nativeAd.GMCustomNativeAdapter;
import com.bytedance.msdk.api.v2.ad.custom.reward.GMCustomRewardAdapter;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;
import com.bytedance.msdk.api.v2.slot.GMAdSlotFullVideo;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitial;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;
import com.qq.e.comm.managers.AdInventory;
import com.ss.union.game.sdk.example.ExampleHost;

import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.List;

/**
 * Does the mediation SDK's part for the client-bidding custom network, as its runtime drives a
 * custom network its console names: it creates the adapters by class name, inits the network
 * once, then loads an ad of each type with the console's slot id (bidding type 1: the adapter
 * reports a price), and the game shows it. Every adapter answer is in its getCalls().
 */
public final class ExampleMediation {
    /**
     * create() appends the adapter's simple class name to this prefix. A name that does not exist
     * throws ClassNotFoundException.
     */
    private static final String ADAPTERS = "com.ss.union.game.sdk.ad.client_bidding.adapter.";

    private ExampleMediation() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T create(String adapterName) throws Exception {
        // Needs a public no-arg constructor. The unchecked cast only fails where the caller
        // assigns the result to its own type.
        return (T) Class.forName(ADAPTERS + adapterName).newInstance();
    }

    /** initializeADN, then waits for callInitSuccess. */
    public static void initNetwork() throws Exception {
        // Throws when runUntil gives up. The extra idle then delivers anything queued behind
        // callInitSuccess.
        final GMCustomAdapterConfiguration config = create("CBConfigAdapter");
        config.initializeADN(ExampleHost.app(), new GMCustomInitConfig(), new HashMap<String, Object>());
        if (!ExampleHost.runUntil(config::isInitSuccess)) {
            throw new AssertionError("the custom network did not answer callInitSuccess");
        }
        ShadowLooper.idleMainLooper();
    }

    public static GMCustomRewardAdapter loadReward(Activity activity, String slotId) throws Exception {
        GMCustomRewardAdapter adapter = create("CBRewardAdapter");
        // With bidding type 1 the adapter's load answer carries a price, for example
        // callLoadSuccess(15.0).
        adapter.setBiddingType(1);
        // "gold" and 10 come back in callRewardVerify(true, 10.0, gold).
        adapter.load(activity, new GMAdSlotRewardVideo("gold", 10, 2), new GMCustomServiceConfig(slotId, 0));
        return awaitLoadAnswer(adapter);
    }

    public static GMCustomFullVideoAdapter loadFullVideo(Activity activity, String slotId) throws Exception {
        GMCustomFullVideoAdapter adapter = create("CBFullScreenAdapter");
        adapter.setBiddingType(1);
        adapter.load(activity, new GMAdSlotFullVideo("coin", 5, 2), new GMCustomServiceConfig(slotId, 0));
        return awaitLoadAnswer(adapter);
    }

    public static GMCustomInterstitialAdapter loadInterstitial(Activity activity, String slotId) throws Exception {
        GMCustomInterstitialAdapter adapter = create("CBInterstitialAdapter");
        adapter.setBiddingType(1);
        adapter.load(activity, new GMAdSlotInterstitial(), new GMCustomServiceConfig(slotId, 0));
        return awaitLoadAnswer(adapter);
    }

    public static GMCustomBannerAdapter loadBanner(Activity activity, String slotId) throws Exception {
        GMCustomBannerAdapter adapter = create("CBBannerAdapter");
        adapter.setBiddingType(1);
        adapter.load(activity, new GMAdSlotBanner(320, 50), new GMCustomServiceConfig(slotId, 0));
        return awaitLoadAnswer(adapter);
    }

    /** A network-rendered (express) native slot of this size. */
    public static GMCustomNativeAdapter loadNative(Activity activity, String slotId, int count, int width, int height)
            throws Exception {
        GMCustomNativeAdapter adapter = create("CBNativeAdapter");
        adapter.setBiddingType(1);
        // With express render, the loaded ads are rendered by the network and handed over as views
        // through getExpressView.
        adapter.setExpressRender(true);
        adapter.load(activity, new GMAdSlotNative(count, width, height), new GMCustomServiceConfig(slotId, 1));
        return awaitLoadAnswer(adapter);
    }

    /** Waits for callLoadSuccess or callLoadFail, then lets the answers queued behind it arrive. */
    public static <T extends GMCustomBaseAdapter> T awaitLoadAnswer(final T adapter) throws InterruptedException {
        // runUntil's result is ignored, so an adapter that never answers is still returned with
        // empty calls. The timeout tests rely on this.
        ExampleHost.runUntil(() -> {
            for (String call : adapter.getCalls()) {
                if (call.startsWith("callLoad")) {
                    return true;
                }
            }
            return false;
        });
        ShadowLooper.idleMainLooper();
        return adapter;
    }

    /** Waits until the adapter has answered this call. */
    public static boolean await(final GMCustomBaseAdapter adapter, final String call) throws InterruptedException {
        return ExampleHost.runUntil(() -> adapter.getCalls().contains(call));
    }

    public static boolean await(final GMCustomNativeAd ad, final String call) throws InterruptedException {
        return ExampleHost.runUntil(() -> ad.getCalls().contains(call));
    }

    /** What the second network heard about a position, once it has heard this many notices. */
    public static List<String> networkNotices(final String posId, final int count) throws InterruptedException {
        // Returns the notices even if fewer than count arrived, leaving it to the caller's
        // assertion to catch.
        ExampleHost.runUntil(() -> AdInventory.notices(posId).size() >= count);
        return AdInventory.notices(posId);
    }

    /** The game puts the ad's view on its screen. */
    public static void showOnScreen(Activity activity, View view) {
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(view);
        // Lets show callbacks posted on attaching the view run before the test goes on.
        ShadowLooper.idleMainLooper();
    }
}
