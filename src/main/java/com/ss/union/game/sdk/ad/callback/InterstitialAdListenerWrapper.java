/*
 * Wraps an interstitial full-screen ad load listener so that exceptions from the app's onError,
 * onInterstitialFullAdLoad or onInterstitialFullCached handlers are caught. They are reported via
 * CallbackStatisticsManager under the AD module instead of propagating. Calls reach the original
 * listener with their arguments unchanged.
 */
package com.ss.union.game.sdk.ad.callback;

import com.ss.union.game.sdk.ad.ad_mediation.LGMediationAdService.MediationInterstitialFullAdListener;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdInterstitialFullAd;
import com.ss.union.game.sdk.core.crash.CallbackStatistics;
import com.ss.union.game.sdk.core.crash.CallbackStatisticsManager;

public class InterstitialAdListenerWrapper extends CallbackStatistics {

    protected MediationInterstitialFullAdListener wrapListener(MediationInterstitialFullAdListener listener) {
        return new InterstitialListenerWrapper(listener);
    }

    @Override
    protected Object createWrapper(Object object) {
        // The cast throws ClassCastException unless the object is a
        // MediationInterstitialFullAdListener.
        return wrapListener((MediationInterstitialFullAdListener) object);
    }

    private static class InterstitialListenerWrapper implements MediationInterstitialFullAdListener {

        private MediationInterstitialFullAdListener listener;

        public InterstitialListenerWrapper(MediationInterstitialFullAdListener listener) {
            this.listener = listener;
        }

        /**
         * Takes the eCPM from the caller because the load and cache callbacks have an ad to read
         * it from, while onError does not.
         */
        private void reportError(Throwable e, String event, String ecpm) {
            CallbackStatisticsManager.sendEvent(e, event, CallbackStatisticsManager.Module.AD, ecpm);
        }

        @Override
        public void onError(int code, String message) {
            try {
                listener.onError(code, message);
            } catch (Throwable e) {
                // No ad exists when loading fails, so the report carries an empty eCPM.
                reportError(e, "MediationInterstitialFullAdListener#onError", "");
            }
        }

        @Override
        public void onInterstitialFullAdLoad(LGMediationAdInterstitialFullAd ad) {
            try {
                listener.onInterstitialFullAdLoad(ad);
            } catch (Throwable e) {
                // The loaded ad supplies its pre-eCPM so the report can be tied to it; the cached
                // callback below does the same under its own event name.
                reportError(e, "MediationInterstitialFullAdListener#onInterstitialFullAdLoad", ad.getPreEcpm());
            }
        }

        @Override
        public void onInterstitialFullCached(LGMediationAdInterstitialFullAd ad) {
            try {
                listener.onInterstitialFullCached(ad);
            } catch (Throwable e) {
                reportError(e, "MediationInterstitialFullAdListener#onInterstitialFullCached", ad.getPreEcpm());
            }
        }
    }

}
