/*
 * Wraps a full-screen video ad's interaction callback so that a Throwable from the app's click,
 * close, show, show-failure, skip, complete or video-error handler is caught. The Throwable is
 * reported through CallbackStatisticsManager instead of propagating. The ad given to the
 * constructor is passed to each wrapper created, and its pre-eCPM is attached to the reports.
 * Calls are forwarded with their arguments unchanged.
 */
package com.ss.union.game.sdk.ad.callback;

import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdBaseAd;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdFullScreenVideoAd;
import com.ss.union.game.sdk.core.crash.CallbackStatistics;
import com.ss.union.game.sdk.core.crash.CallbackStatisticsManager;

public class FullScreenCallbackWrapper extends CallbackStatistics {

    /**
     * May be null; reportError then sends an empty eCPM instead of reading one from it.
     */
    private LGMediationAdBaseAd ad;

    public FullScreenCallbackWrapper(LGMediationAdBaseAd ad) {
        this.ad = ad;
    }

    protected LGMediationAdFullScreenVideoAd.InteractionCallback wrapInteractionCallback(LGMediationAdFullScreenVideoAd.InteractionCallback callback) {
        return new FullScreenVideoCallbackWrapper(callback, ad);
    }

    @Override
    protected Object createWrapper(Object object) {
        // Overrides the CallbackStatistics hook; the cast throws ClassCastException unless given
        // an LGMediationAdFullScreenVideoAd.InteractionCallback.
        return wrapInteractionCallback((LGMediationAdFullScreenVideoAd.InteractionCallback) object);
    }

    private static class FullScreenVideoCallbackWrapper implements LGMediationAdFullScreenVideoAd.InteractionCallback {

        private LGMediationAdFullScreenVideoAd.InteractionCallback listener;
        private LGMediationAdBaseAd ad;

        public FullScreenVideoCallbackWrapper(LGMediationAdFullScreenVideoAd.InteractionCallback listener, LGMediationAdBaseAd ad) {
            this.listener = listener;
            this.ad = ad;
        }

        /**
         * Central report path for every callback below. The event string names the interface and
         * method, for example LGMediationAdFullScreenVideoAd#InteractionCallback#onVideoComplete,
         * and ad.getPreEcpm is read only when ad is non-null.
         */
        private void reportError(Throwable e, String event) {
            CallbackStatisticsManager.sendEvent(e, event, CallbackStatisticsManager.Module.AD, ad != null ? ad.getPreEcpm() : "");
        }

        @Override
        public void onFullVideoAdClick() {
            try {
                // Only the handler call sits inside the try, so a failure in it is reported once
                // and the wrapper method then returns normally.
                listener.onFullVideoAdClick();
            } catch (Throwable e) {
                reportError(e, "LGMediationAdFullScreenVideoAd#InteractionCallback#onFullVideoAdClick");
            }
        }

        @Override
        public void onFullVideoAdClosed() {
            try {
                listener.onFullVideoAdClosed();
            } catch (Throwable e) {
                reportError(e, "LGMediationAdFullScreenVideoAd#InteractionCallback#onFullVideoAdClosed");
            }
        }

        @Override
        public void onFullVideoAdShow() {
            try {
                listener.onFullVideoAdShow();
            } catch (Throwable e) {
                reportError(e, "LGMediationAdFullScreenVideoAd#InteractionCallback#onFullVideoAdShow");
            }
        }

        @Override
        public void onFullVideoAdShowFail(int code, String message) {
            try {
                // The failure code and message reach the handler but are not included in the
                // report.
                listener.onFullVideoAdShowFail(code, message);
            } catch (Throwable e) {
                reportError(e, "LGMediationAdFullScreenVideoAd#InteractionCallback#onFullVideoAdShowFail");
            }
        }

        @Override
        public void onSkippedVideo() {
            try {
                listener.onSkippedVideo();
            } catch (Throwable e) {
                reportError(e, "LGMediationAdFullScreenVideoAd#InteractionCallback#onSkippedVideo");
            }
        }

        @Override
        public void onVideoComplete() {
            try {
                listener.onVideoComplete();
            } catch (Throwable e) {
                reportError(e, "LGMediationAdFullScreenVideoAd#InteractionCallback#onVideoComplete");
            }
        }

        @Override
        public void onVideoError() {
            try {
                // A Throwable from the video-error handler is reported under its own event name,
                // separate from the show-failure one.
                listener.onVideoError();
            } catch (Throwable e) {
                reportError(e, "LGMediationAdFullScreenVideoAd#InteractionCallback#onVideoError");
            }
        }
    }

}
