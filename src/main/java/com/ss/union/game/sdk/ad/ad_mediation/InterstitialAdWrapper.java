/*
 * Decorates one interstitial full ad for the game. State queries forward to the inner ad, with
 * fallbacks when it is null. The interaction callback is wrapped twice so that each event is also
 * tracked. A show is tracked, checked for rapid repeats, and then posted to the Activity through
 * ActivityRunner. lastShowTime belongs to each wrapper instance, so the frequency check only
 * covers shows made through the same object.
 */
package com.ss.union.game.sdk.ad.ad_mediation;

import android.app.Activity;

import com.ss.union.game.sdk.ad.ad_mediation.event.AdEventTracker;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdInterstitialFullAd;
import com.ss.union.game.sdk.ad.callback.InterstitialInteractionWrapper;
import com.ss.union.game.sdk.ad.counter.AdShowCounter;
import com.ss.union.game.sdk.ad.thread.ActivityRunner;

/**
 * Wraps an interstitial full ad and adds event tracking and show/close counting around it. Every
 * call tolerates a null ad.
 */
class InterstitialAdWrapper implements LGMediationAdInterstitialFullAd {
    /**
     * Minimum gap in milliseconds between two shows; a repeat inside this gap is tracked as too
     * frequent.
     */
    private static final int SHOW_INTERVAL_MS = 1000;
    /**
     * Zero means no show yet. Against the current clock, the first show is therefore never counted
     * as too frequent.
     */
    private long lastShowTime = 0;
    String codeID;
    LGMediationAdInterstitialFullAd ad;

    InterstitialAdWrapper(String codeID, LGMediationAdInterstitialFullAd ad) {
        this.codeID = codeID;
        this.ad = ad;
    }

    @Override
    public void destroy() {
        if (ad == null) {
            return;
        }
        ad.destroy();
    }

    @Override
    public String getPreEcpm() {
        if (ad == null) {
            return "";
        }
        return ad.getPreEcpm();
    }

    @Override
    public boolean isReady() {
        if (ad == null) {
            return false;
        }
        return ad.isReady();
    }

    @Override
    public void setInteractionCallback(InteractionCallback interactionCallback) {
        // Nothing is registered when either side is missing, so a null callback leaves any
        // callback already on the inner ad in place.
        if (ad == null || interactionCallback == null) {
            return;
        }
        // The caller's callback is first passed through InterstitialInteractionWrapper, and that
        // result is then held by InterstitialInteractionCallback.
        InteractionCallback wrapperCallback = (InteractionCallback) new InterstitialInteractionWrapper(ad).wrapper(interactionCallback);
        ad.setInteractionCallback(new InterstitialInteractionCallback(codeID, wrapperCallback));
    }

    @Override
    public void showInterstitialFullAd(Activity activity) {
        // The call and any too-frequent event are tracked before the null check, so they are
        // recorded even for an empty wrapper. The frequency check does not stop the show.
        AdEventTracker.trackShowCall(codeID, "interstitialfull");
        if (isShowTooFrequent()) {
            AdEventTracker.trackShowTooFrequent(codeID, "interstitialfull");
        }
        if (ad == null) {
            return;
        }
        ActivityRunner.runOnActivity(activity, new InterstitialShowTask(this, activity));
    }

    private boolean isShowTooFrequent() {
        // lastShowTime moves only on a show that passes, so a burst is measured from its first
        // show. Shows at 0, 500 and 1200 ms are passed, flagged, and passed, and lastShowTime then
        // holds 1200.
        if (System.currentTimeMillis() - lastShowTime < SHOW_INTERVAL_MS) {
            return true;
        }
        lastShowTime = System.currentTimeMillis();
        return false;
    }

    /**
     * Forwards each event to the caller's callback first, then tracks it.
     */
    static class InterstitialInteractionCallback implements InteractionCallback {
        private String codeID;
        private InteractionCallback callback;

        InterstitialInteractionCallback(String codeID, InteractionCallback callback) {
            this.codeID = codeID;
            this.callback = callback;
        }

        @Override
        public void onInterstitialFullClick() {
            callback.onInterstitialFullClick();
            AdEventTracker.trackClick(codeID, "interstitialfull");
        }

        @Override
        public void onInterstitialFullClosed() {
            callback.onInterstitialFullClosed();
            // Pairs with AdShowCounter.onAdShow in InterstitialShowTask.
            AdShowCounter.onAdClose(codeID);
            AdEventTracker.trackClose(codeID, "interstitialfull");
        }

        @Override
        public void onInterstitialFullShow() {
            callback.onInterstitialFullShow();
            AdEventTracker.trackShow(codeID, "interstitialfull");
        }

        @Override
        public void onInterstitialFullShowFail(int code, String message) {
            callback.onInterstitialFullShowFail(code, message);
            AdEventTracker.trackShowFail(codeID, "interstitialfull", code + "", message);
        }

        @Override
        public void onSkippedVideo() {
            callback.onSkippedVideo();
            AdEventTracker.trackSkip(codeID, "interstitialfull");
        }

        @Override
        public void onVideoComplete() {
            callback.onVideoComplete();
            AdEventTracker.trackVideoComplete(codeID, "interstitialfull");
        }

        @Override
        public void onVideoError() {
            callback.onVideoError();
            // The video error event carries no code or message, so a fixed code and message are
            // tracked as a show failure.
            AdEventTracker.trackShowFail(codeID, "interstitialfull", String.valueOf(-99997), "未知错误");
        }
    }
}
