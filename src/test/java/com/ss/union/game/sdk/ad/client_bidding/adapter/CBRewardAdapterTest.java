/*
 * Checks reward video loading on slots that fan out over several network positions. setUp sets a
 * 1000 ms timeout and names two answering positions under cb_reward. It names one answering and
 * one silent position under cb_reward_slow, then starts the backend, the game and the network. A
 * load answers with the highest price among the positions that replied and tells the others they
 * lost. The tests compare getCalls() and each position's notices against exact lists, including
 * the failures for an unknown slot and for empty stock.
 */
package com.ss.union.game.sdk.ad.client_bidding.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.bytedance.msdk.api.v2.GMAdConstant;
import com.bytedance.msdk.api.v2.ad.custom.reward.GMCustomRewardAdapter;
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
 * Reward video through the client-bidding adapter as the mediation SDK drives it, after the
 * bidding config that init_config sends is stored: the slot fans out over the network positions
 * the config names.
 */
@RunWith(RobolectricTestRunner.class)
public class CBRewardAdapterTest {
    private SdkBackendServer server;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        ClientBiddingHandlers.reset();
        // The timeout test moves the main looper's clock by this same 1000 ms.
        ClientBiddingHandlers.setTimeout(1000);
        ClientBiddingHandlers.setNetwork(2, "ylh_app");
        ClientBiddingHandlers.addSlotRit("cb_reward", 1, 2, "ylh_reward_a");
        ClientBiddingHandlers.addSlotRit("cb_reward", 1, 2, "ylh_reward_b");
        ClientBiddingHandlers.addSlotRit("cb_reward_slow", 1, 2, "ylh_reward_a");
        ClientBiddingHandlers.addSlotRit("cb_reward_slow", 1, 2, "ylh_reward_silent");
        AdInventory.reset();
        AdInventory.putAd("ylh_reward_a", 10);
        // ylh_reward_b outbids ylh_reward_a, 15 against 10, so a load of cb_reward answers 15.0
        // from b.
        AdInventory.putAd("ylh_reward_b", 15);
        AdInventory.putSilent("ylh_reward_silent");
        server = ExampleHost.startBackend(false);
        activity = ExampleHost.launchInitializedGame();
        ExampleMediation.initNetwork();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void loadAnswersTheBestPriceAndShowReachesTheNetworkAndVerifiesTheReward() throws Exception {
        GMCustomRewardAdapter adapter = ExampleMediation.loadReward(activity, "cb_reward");

        // Position a lost on price and hears lossReason=1, the same code that LOW_PRICE gives in
        // the banner test.
        assertEquals(Arrays.asList("callLoadSuccess(15.0)", "callAdVideoCache()"), adapter.getCalls());
        assertEquals(Collections.singletonList("loss {adnId=2, lossReason=1}"), ExampleMediation.networkNotices("ylh_reward_a", 1));
        assertEquals(GMAdConstant.AdIsReadyStatus.AD_IS_READY, adapter.isReadyStatus());

        adapter.showAd(activity);
        assertTrue(ExampleMediation.await(adapter, "callRewardedAdClosed()"));

        assertEquals(Arrays.asList("callLoadSuccess(15.0)", "callAdVideoCache()", "callRewardedAdShow()",
                "callRewardVideoComplete()", "callRewardVerify(true, 10.0, gold)", "callRewardedAdClosed()"),
                adapter.getCalls());
        // Only the winning position b hears the show.
        assertEquals(Collections.singletonList("show"), AdInventory.notices("ylh_reward_b"));
        // After a show the ad is used, so the status drops back to not ready.
        assertEquals(GMAdConstant.AdIsReadyStatus.AD_IS_NOT_READY, adapter.isReadyStatus());

        // a second show of the used ad fails at the network; the load is not answered again
        adapter.showAd(activity);
        ExampleHost.runUntil(() -> adapter.getCalls().size() > 6);
        assertEquals(6, adapter.getCalls().size());
    }

    @Test
    public void bidResultsReachTheChosenNetworkAd() throws Exception {
        GMCustomRewardAdapter won = ExampleMediation.loadReward(activity, "cb_reward");
        // 18.7 reaches the network as expectCostPrice=18, so the fractional part is dropped, not
        // rounded.
        won.receiveBidResult(true, 18.7, 0, null);
        // The second load of the same slot again picks ylh_reward_b, so both bid results land on
        // that one position.
        GMCustomRewardAdapter lost = ExampleMediation.loadReward(activity, "cb_reward");
        // The loss price of 30 does not appear in the notice, and TIME_OUT arrives as
        // lossReason=2.
        lost.receiveBidResult(false, 30, GMAdConstant.BiddingLossReason.TIME_OUT.getLossReason(), null);

        assertEquals(Arrays.asList("win {expectCostPrice=18, highestLossPrice=0}", "loss {adnId=2, lossReason=2}"),
                ExampleMediation.networkNotices("ylh_reward_b", 2));
    }

    @Test
    public void aSlotTheConfigDoesNotNameFails() throws Exception {
        // A slot the config does not name fails with code 40000, and the message names the slot
        // id.
        GMCustomRewardAdapter adapter = ExampleMediation.loadReward(activity, "cb_unknown");

        assertEquals(Collections.singletonList("callLoadFail(40000, LGClientBidding cb_unknown can not find rits: cb_unknown)"),
                adapter.getCalls());
    }

    @Test
    public void aSlotWithNoFillFailsAndTellsEachPositionNoAd() throws Exception {
        // Emptying the stock after setup leaves both cb_reward positions with nothing to offer.
        AdInventory.reset();
        GMCustomRewardAdapter adapter = ExampleMediation.loadReward(activity, "cb_reward");

        assertEquals(Collections.singletonList("callLoadFail(40000, LGClientBidding no ad)"), adapter.getCalls());
        assertEquals(Collections.singletonList("loss {adnId=2, lossReason=3}"), ExampleMediation.networkNotices("ylh_reward_a", 1));
        // Both positions of the slot hear a loss with reason 3, even though no position won.
        assertEquals(Collections.singletonList("loss {adnId=2, lossReason=3}"), ExampleMediation.networkNotices("ylh_reward_b", 1));
    }

    @Test
    public void aNetworkThatDoesNotAnswerInTimeLosesByTimeout() throws Exception {
        GMCustomRewardAdapter adapter = ExampleMediation.loadReward(activity, "cb_reward_slow");
        // ylh_reward_silent has not answered, so the load has no answer yet.
        assertEquals(Collections.emptyList(), adapter.getCalls());

        // Moving the clock by the timeout ends the wait: the slot answers from ylh_reward_a at
        // 10.0, and the silent position loses with reason 2, the TIME_OUT code.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));

        assertEquals(Arrays.asList("callLoadSuccess(10.0)", "callAdVideoCache()"), adapter.getCalls());
        assertEquals(Collections.singletonList("loss {adnId=2, lossReason=2}"), ExampleMediation.networkNotices("ylh_reward_silent", 1));
    }
}
