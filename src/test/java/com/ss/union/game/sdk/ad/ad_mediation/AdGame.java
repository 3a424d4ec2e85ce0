/*
 * Stands in for the game in the full-screen ad tests. It implements the load listeners and
 * show-time interaction callbacks of the reward video, full-screen video and interstitial full
 * ads, and turns each callback into a short string appended to events. Load callbacks also keep
 * the delivered ad, so a test can then call isReady and show on it. All three ad kinds write the
 * same words ("load", "cached", "show", "close"), so tests tell them apart only by the order of
 * their own calls.
 */
package com.ss.union.game.sdk.ad.ad_mediation;

import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdFullScreenVideoAd;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdInterstitialFullAd;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdRewardVideoAd;

import java.util.ArrayList;
import java.util.List;

/** The game's side of the ads: keeps the loaded ads and writes down every callback it hears. */
class AdGame implements LGMediationAdService.MediationRewardVideoAdListener,
        LGMediationAdService.MediationFullScreenVideoAdListener,
        LGMediationAdService.MediationInterstitialFullAdListener,
        LGMediationAdRewardVideoAd.InteractionCallback,
        LGMediationAdFullScreenVideoAd.InteractionCallback,
        LGMediationAdInterstitialFullAd.InteractionCallback {
    /**
     * Callbacks in arrival order. Tests compare it whole against an expected list and clear it
     * between the load and show phases.
     */
    final List<String> events = new ArrayList<>();
    /**
     * Set only by onRewardVideoAdLoad. It stays null when a load ends in onError, so a test that
     * then uses it fails with a NullPointerException.
     */
    LGMediationAdRewardVideoAd reward;
    LGMediationAdFullScreenVideoAd fullScreen;
    LGMediationAdInterstitialFullAd interstitial;

    /**
     * Shared by all three load listeners. Only the code is kept and the message is dropped, e.g.
     * "error 40001".
     */
    @Override
    public void onError(int code, String message) {
        events.add("error " + code);
    }

    @Override
    public void onRewardVideoAdLoad(LGMediationAdRewardVideoAd ad) {
        events.add("load");
        reward = ad;
    }

    @Override
    public void onRewardVideoCached(LGMediationAdRewardVideoAd ad) {
        events.add("cached");
    }

    @Override
    public void onFullVideoAdLoad(LGMediationAdFullScreenVideoAd ad) {
        events.add("load");
        fullScreen = ad;
    }

    @Override
    public void onFullVideoCached(LGMediationAdFullScreenVideoAd ad) {
        events.add("cached");
    }

    @Override
    public void onInterstitialFullAdLoad(LGMediationAdInterstitialFullAd ad) {
        events.add("load");
        interstitial = ad;
    }

    @Override
    public void onInterstitialFullCached(LGMediationAdInterstitialFullAd ad) {
        events.add("cached");
    }

    @Override
    public void onRewardedAdShow() {
        events.add("show");
    }

    @Override
    public void onFullVideoAdShow() {
        events.add("show");
    }

    @Override
    public void onInterstitialFullShow() {
        events.add("show");
    }

    @Override
    public void onRewardClick() {
        events.add("click");
    }

    @Override
    public void onFullVideoAdClick() {
        events.add("click");
    }

    @Override
    public void onInterstitialFullClick() {
        events.add("click");
    }

    @Override
    public void onVideoComplete() {
        events.add("complete");
    }

    @Override
    public void onRewardVerify(boolean rewardVerify, float rewardAmount, String rewardName) {
        // The float amount prints with a decimal point, so a reward of 10 gold is recorded as
        // "verify true 10.0 gold".
        events.add("verify " + rewardVerify + " " + rewardAmount + " " + rewardName);
    }

    @Override
    public void onRewardedAdClosed() {
        events.add("close");
    }

    @Override
    public void onFullVideoAdClosed() {
        events.add("close");
    }

    @Override
    public void onInterstitialFullClosed() {
        events.add("close");
    }

    /**
     * As with onError, only the code is recorded, e.g. a second show of a used ad gives "showFail
     * 40002".
     */
    @Override
    public void onRewardedAdShowFail(int code, String message) {
        events.add("showFail " + code);
    }

    @Override
    public void onFullVideoAdShowFail(int code, String message) {
        events.add("showFail " + code);
    }

    @Override
    public void onInterstitialFullShowFail(int code, String message) {
        events.add("showFail " + code);
    }

    @Override
    public void onSkippedVideo() {
        events.add("skip");
    }

    /**
     * Takes no arguments, so only the word itself is recorded.
     */
    @Override
    public void onVideoError() {
        events.add("videoError");
    }
}
