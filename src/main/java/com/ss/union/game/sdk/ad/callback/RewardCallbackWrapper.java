/*
 * Guards a reward video ad's interaction callback. createWrapper hands back a Wrapper that
 * forwards each of the eight callback events to the caller's callback. Any Throwable the callback
 * throws becomes a CallbackStatisticsManager event in the AD module instead of escaping. The ad
 * passed to the constructor is copied into each Wrapper and is read only when a report goes out,
 * to attach its getPreEcpm value.
 */
package com.ss.union.game.sdk.ad.callback;

import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdBaseAd;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdRewardVideoAd;
import com.ss.union.game.sdk.core.crash.CallbackStatistics;
import com.ss.union.game.sdk.core.crash.CallbackStatisticsManager;

/**
 * Wraps a reward video interaction callback. Every wrapper created shares the ad given to the
 * constructor, which supplies the getPreEcpm value of each report.
 */
public class RewardCallbackWrapper extends CallbackStatistics {

    /**
     * May be null; reports then carry an empty string in place of the ecpm.
     */
    private LGMediationAdBaseAd ad;

    public RewardCallbackWrapper(LGMediationAdBaseAd ad) {
        this.ad = ad;
    }

    /**
     * Protected so a subclass can return a different wrapper; every wrapper built here gets the
     * same ad.
     */
    protected LGMediationAdRewardVideoAd.InteractionCallback wrapCallback(LGMediationAdRewardVideoAd.InteractionCallback callback) {
        return new Wrapper(callback, ad);
    }

    @Override
    protected Object createWrapper(Object object) {
        // The argument must be an InteractionCallback; anything else fails here with a
        // ClassCastException before any wrapper exists.
        return wrapCallback((LGMediationAdRewardVideoAd.InteractionCallback) object);
    }

    private static class Wrapper implements LGMediationAdRewardVideoAd.InteractionCallback {

        private LGMediationAdRewardVideoAd.InteractionCallback listener;
        private LGMediationAdBaseAd ad;

        Wrapper(LGMediationAdRewardVideoAd.InteractionCallback listener, LGMediationAdBaseAd ad) {
            this.listener = listener;
            this.ad = ad;
        }

        private void reportError(Throwable e, String event) {
            // The ecpm is read at report time, not when the wrapper is built, so it is the ad's
            // value at the moment of the failure.
            CallbackStatisticsManager.sendEvent(e, event, CallbackStatisticsManager.Module.AD, ad != null ? ad.getPreEcpm() : "");
        }

        @Override
        public void onVideoComplete() {
            // Every forwarded call has the same shape. The Throwable is reported under an event
            // name of the form interface#InteractionCallback#method and then dropped, so the code
            // that raised the event carries on as if the callback had returned normally. A null
            // listener shows up as a reported NullPointerException.
            try {
                listener.onVideoComplete();
            } catch (Throwable e) {
                reportError(e, "LGMediationAdRewardVideoAd#InteractionCallback#onVideoComplete");
            }
        }

        @Override
        public void onRewardVerify(boolean rewardVerify, float rewardAmount, String rewardName) {
            try {
                // The reward flag, amount and name reach the callback unchanged; the wrapper
                // checks none of them.
                listener.onRewardVerify(rewardVerify, rewardAmount, rewardName);
            } catch (Throwable e) {
                reportError(e, "LGMediationAdRewardVideoAd#InteractionCallback#onRewardVerify");
            }
        }

        @Override
        public void onSkippedVideo() {
            try {
                listener.onSkippedVideo();
            } catch (Throwable e) {
                reportError(e, "LGMediationAdRewardVideoAd#InteractionCallback#onSkippedVideo");
            }
        }

        @Override
        public void onRewardClick() {
            try {
                listener.onRewardClick();
            } catch (Throwable e) {
                reportError(e, "LGMediationAdRewardVideoAd#InteractionCallback#onRewardClick");
            }
        }

        @Override
        public void onRewardedAdShow() {
            try {
                listener.onRewardedAdShow();
            } catch (Throwable e) {
                reportError(e, "LGMediationAdRewardVideoAd#InteractionCallback#onRewardedAdShow");
            }
        }

        @Override
        public void onRewardedAdClosed() {
            try {
                listener.onRewardedAdClosed();
            } catch (Throwable e) {
                reportError(e, "LGMediationAdRewardVideoAd#InteractionCallback#onRewardedAdClosed");
            }
        }

        @Override
        public void onVideoError() {
            try {
                listener.onVideoError();
            } catch (Throwable e) {
                reportError(e, "LGMediationAdRewardVideoAd#InteractionCallback#onVideoError");
            }
        }

        @Override
        public void onRewardedAdShowFail(int code, String message) {
            try {
                listener.onRewardedAdShowFail(code, message);
            } catch (Throwable e) {
                reportError(e, "LGMediationAdRewardVideoAd#InteractionCallback#onRewardedAdShowFail");
            }
        }
    }

}
