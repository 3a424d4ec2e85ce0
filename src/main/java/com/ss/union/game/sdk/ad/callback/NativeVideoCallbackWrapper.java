/*
 * Guards the game's native video callback. createWrapper overrides the base class hook, casts the
 * object to VideoCallback and wraps it with the ad. Each of the five video events is forwarded to
 * the game listener inside try/catch. Anything the game code throws, Errors included, is reported
 * to CallbackStatisticsManager under the AD module, with the callback name and the ad's eCPM. The
 * exception does not reach the caller, and the event counts as delivered.
 */
package com.ss.union.game.sdk.ad.callback;

import com.bytedance.msdk.api.AdError;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdBaseAd;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdNativeAd;
import com.ss.union.game.sdk.core.crash.CallbackStatistics;
import com.ss.union.game.sdk.core.crash.CallbackStatisticsManager;

/**
 * Wraps a native ad video callback. Every wrapper created shares the ad given to the
 * constructor, which supplies the getPreEcpm value of each report.
 */
public class NativeVideoCallbackWrapper extends CallbackStatistics {

    private LGMediationAdBaseAd ad;

    public NativeVideoCallbackWrapper(LGMediationAdBaseAd ad) {
        this.ad = ad;
    }

    protected LGMediationAdNativeAd.VideoCallback wrapCallback(LGMediationAdNativeAd.VideoCallback callback) {
        // Each wrapper keeps the ad reference held at the moment it is created.
        return new Wrapper(callback, ad);
    }

    @Override
    protected Object createWrapper(Object object) {
        // An object that is not a VideoCallback fails here with ClassCastException.
        return wrapCallback((LGMediationAdNativeAd.VideoCallback) object);
    }

    private static class Wrapper implements LGMediationAdNativeAd.VideoCallback {

        private LGMediationAdNativeAd.VideoCallback listener;
        private LGMediationAdBaseAd ad;

        Wrapper(LGMediationAdNativeAd.VideoCallback listener, LGMediationAdBaseAd ad) {
            this.listener = listener;
            this.ad = ad;
        }

        private void reportError(Throwable e, String event) {
            // With no ad, the report carries an empty eCPM string.
            CallbackStatisticsManager.sendEvent(e, event, CallbackStatisticsManager.Module.AD, ad != null ? ad.getPreEcpm() : "");
        }

        @Override
        public void onVideoStart() {
            // Catching Throwable means a listener failure never interrupts the caller's video
            // event flow.
            try {
                listener.onVideoStart();
            } catch (Throwable e) {
                reportError(e, "LGMediationAdNativeAd#VideoCallback#onVideoStart");
            }
        }

        @Override
        public void onVideoPause() {
            try {
                listener.onVideoPause();
            } catch (Throwable e) {
                reportError(e, "LGMediationAdNativeAd#VideoCallback#onVideoPause");
            }
        }

        @Override
        public void onVideoResume() {
            try {
                listener.onVideoResume();
            } catch (Throwable e) {
                reportError(e, "LGMediationAdNativeAd#VideoCallback#onVideoResume");
            }
        }

        @Override
        public void onVideoCompleted() {
            try {
                listener.onVideoCompleted();
            } catch (Throwable e) {
                reportError(e, "LGMediationAdNativeAd#VideoCallback#onVideoCompleted");
            }
        }

        @Override
        public void onVideoError(AdError error) {
            try {
                // The SDK's AdError is passed through unchanged, not unpacked into a code and
                // message.
                listener.onVideoError(error);
            } catch (Throwable e) {
                // Names follow Interface#Callback#method, so a report points to the exact callback
                // that threw.
                reportError(e, "LGMediationAdNativeAd#VideoCallback#onVideoError");
            }
        }
    }

}
