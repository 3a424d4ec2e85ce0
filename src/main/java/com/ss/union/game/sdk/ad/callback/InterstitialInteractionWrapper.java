/*
 * Wraps an interstitial full-screen ad's interaction callback so that a Throwable from the app's
 * click, close, show, show-failure, skip, video-complete or video-error handler is caught and sent
 * to CallbackStatisticsManager. The ad passed to the constructor is shared with each wrapper this
 * instance creates and provides the pre-eCPM for reports. Arguments are forwarded unchanged, and
 * nothing else happens when a handler returns normally.
 */
package com.ss.union.game.sdk.ad.callback;

import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdBaseAd;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdInterstitialFullAd;
import com.ss.union.game.sdk.core.crash.CallbackStatistics;
import com.ss.union.game.sdk.core.crash.CallbackStatisticsManager;

public class InterstitialInteractionWrapper extends CallbackStatistics {

    /**
     * May be null; the wrapper's reportError then sends an empty eCPM.
     */
    private LGMediationAdBaseAd ad;

    public InterstitialInteractionWrapper(LGMediationAdBaseAd ad) {
        this.ad = ad;
    }

    protected LGMediationAdInterstitialFullAd.InteractionCallback wrapInteractionCallback(LGMediationAdInterstitialFullAd.InteractionCallback callback) {
        return new InterstitialInteractionCallbackWrapper(callback, ad);
    }

    @Override
    protected Object createWrapper(Object object) {
        // Overrides the CallbackStatistics hook; the cast throws ClassCastException unless given
        // an LGMediationAdInterstitialFullAd.InteractionCallback.
        return wrapInteractionCallback((LGMediationAdInterstitialFullAd.InteractionCallback) object);
    }

    private static class InterstitialInteractionCallbackWrapper implements LGMediationAdInterstitialFullAd.InteractionCallback {

        private LGMediationAdInterstitialFullAd.InteractionCallback listener;
        private LGMediationAdBaseAd ad;

        public InterstitialInteractionCallbackWrapper(LGMediationAdInterstitialFullAd.InteractionCallback listener, LGMediationAdBaseAd ad) {
            this.listener = listener;
            this.ad = ad;
        }

        /**
         * Every handler below reports through here. Event names join the interface,
         * InteractionCallback and the method, for example
         * LGMediationAdInterstitialFullAd#InteractionCallback#onSkippedVideo, and the eCPM is
         * empty when ad is null.
         */
        private void reportError(Throwable e, String event) {
            CallbackStatisticsManager.sendEvent(e, event, CallbackStatisticsManager.Module.AD, ad != null ? ad.getPreEcpm() : "");
        }

        @Override
        public void onInterstitialFullClick() {
            try {
                // Only the handler call is guarded, so a thrown error is reported once and the
                // click method then returns normally to its caller.
                listener.onInterstitialFullClick();
            } catch (Throwable e) {
                reportError(e, "LGMediationAdInterstitialFullAd#InteractionCallback#onInterstitialFullClick");
            }
        }

        @Override
        public void onInterstitialFullClosed() {
            try {
                listener.onInterstitialFullClosed();
            } catch (Throwable e) {
                reportError(e, "LGMediationAdInterstitialFullAd#InteractionCallback#onInterstitialFullClosed");
            }
        }

        @Override
        public void onInterstitialFullShow() {
            try {
                listener.onInterstitialFullShow();
            } catch (Throwable e) {
                reportError(e, "LGMediationAdInterstitialFullAd#InteractionCallback#onInterstitialFullShow");
            }
        }

        @Override
        public void onInterstitialFullShowFail(int code, String message) {
            try {
                // The failure code and message go to the handler only; the report carries the
                // thrown error, event name and eCPM.
                listener.onInterstitialFullShowFail(code, message);
            } catch (Throwable e) {
                reportError(e, "LGMediationAdInterstitialFullAd#InteractionCallback#onInterstitialFullShowFail");
            }
        }

        @Override
        public void onSkippedVideo() {
            try {
                listener.onSkippedVideo();
            } catch (Throwable e) {
                reportError(e, "LGMediationAdInterstitialFullAd#InteractionCallback#onSkippedVideo");
            }
        }

        @Override
        public void onVideoComplete() {
            try {
                listener.onVideoComplete();
            } catch (Throwable e) {
                reportError(e, "LGMediationAdInterstitialFullAd#InteractionCallback#onVideoComplete");
            }
        }

        @Override
        public void onVideoError() {
            try {
                // Reported separately from onInterstitialFullShowFail, each under its own event
                // name.
                listener.onVideoError();
            } catch (Throwable e) {
                reportError(e, "LGMediationAdInterstitialFullAd#InteractionCallback#onVideoError");
            }
        }
    }

}
