/*
 * Guards the splash load listener in the same way. createWrapper casts its argument to
 * MediationSplashAdListener. The wrapper forwards onError, onSplashAdLoad and onTimeout and
 * reports anything they throw instead of rethrowing it. Only onSplashAdLoad has an ad to take the
 * ecpm from; the error and timeout reports send an empty string.
 */
package com.ss.union.game.sdk.ad.proxy;

import com.ss.union.game.sdk.ad.ad_mediation.LGMediationAdService.MediationSplashAdListener;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdSplashAd;
import com.ss.union.game.sdk.core.crash.CallbackStatistics;
import com.ss.union.game.sdk.core.crash.CallbackStatisticsManager;

/**
 * Wraps the splash load listener so exceptions from the caller's load callbacks are reported
 * instead of propagated.
 */
public class SplashAdListenerProxy extends CallbackStatistics {

    protected MediationSplashAdListener wrapListener(MediationSplashAdListener listener) {
        return new SplashListenerWrapper(listener);
    }

    @Override
    protected Object createWrapper(Object object) {
        // Any other argument type fails with ClassCastException.
        return wrapListener((MediationSplashAdListener) object);
    }

    private static class SplashListenerWrapper implements MediationSplashAdListener {

        private MediationSplashAdListener listener;

        SplashListenerWrapper(MediationSplashAdListener listener) {
            this.listener = listener;
        }

        private void reportError(Throwable e, String event, String ecpm) {
            CallbackStatisticsManager.sendEvent(e, event, CallbackStatisticsManager.Module.AD, ecpm);
        }

        @Override
        public void onError(int code, String message) {
            try {
                listener.onError(code, message);
            } catch (Throwable e) {
                // The exception is swallowed after the report, so the code that delivered the
                // error continues normally.
                reportError(e, "MediationSplashAdListener#onError", "");
            }
        }

        @Override
        public void onSplashAdLoad(LGMediationAdSplashAd ad) {
            try {
                listener.onSplashAdLoad(ad);
            } catch (Throwable e) {
                reportError(e, "MediationSplashAdListener#onSplashAdLoad", ad.getPreEcpm());
            }
        }

        @Override
        public void onTimeout() {
            try {
                listener.onTimeout();
            } catch (Throwable e) {
                // A timeout carries no ad, hence the empty ecpm.
                reportError(e, "MediationSplashAdListener#onTimeout", "");
            }
        }
    }

}
