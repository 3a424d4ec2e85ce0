/*
 * Guards the game's native ad callback. createWrapper overrides the base class hook, casts the
 * given object to NativeCallback and wraps it together with the ad. Each wrapped method forwards
 * to the game listener inside try/catch, so anything the game code throws is caught. The exception
 * is reported to CallbackStatisticsManager under the AD module, with the callback's name and the
 * ad's eCPM, and is not passed back to the caller.
 */
package com.ss.union.game.sdk.ad.callback;

import android.view.View;

import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdBaseAd;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdNativeAd;
import com.ss.union.game.sdk.core.crash.CallbackStatistics;
import com.ss.union.game.sdk.core.crash.CallbackStatisticsManager;

/**
 * Wraps a native ad callback. Every wrapper created shares the ad given to the constructor,
 * which supplies the getPreEcpm value of each report.
 */
public class NativeCallbackWrapper extends CallbackStatistics {

    private LGMediationAdBaseAd ad;

    public NativeCallbackWrapper(LGMediationAdBaseAd ad) {
        this.ad = ad;
    }

    /**
     * Each wrapper keeps the ad reference held at the moment it is created.
     */
    protected LGMediationAdNativeAd.NativeCallback wrapCallback(LGMediationAdNativeAd.NativeCallback callback) {
        return new Wrapper(callback, ad);
    }

    @Override
    protected Object createWrapper(Object object) {
        // An object that is not a NativeCallback fails here with ClassCastException.
        return wrapCallback((LGMediationAdNativeAd.NativeCallback) object);
    }

    private static class Wrapper implements LGMediationAdNativeAd.NativeCallback {

        private LGMediationAdNativeAd.NativeCallback listener;
        private LGMediationAdBaseAd ad;

        Wrapper(LGMediationAdNativeAd.NativeCallback listener, LGMediationAdBaseAd ad) {
            this.listener = listener;
            this.ad = ad;
        }

        private void reportError(Throwable e, String event) {
            // With no ad, the report carries an empty eCPM string.
            CallbackStatisticsManager.sendEvent(e, event, CallbackStatisticsManager.Module.AD, ad != null ? ad.getPreEcpm() : "");
        }

        @Override
        public void onAdShow() {
            // Throwable is caught, not just Exception, so Errors thrown by the listener are
            // reported as well.
            try {
                listener.onAdShow();
            } catch (Throwable e) {
                // Names follow Interface#Callback#method, so a report points to the exact callback
                // that threw.
                reportError(e, "LGMediationAdNativeAd#NativeCallback#onAdShow");
            }
        }

        @Override
        public void onAdClicked() {
            try {
                listener.onAdClicked();
            } catch (Throwable e) {
                reportError(e, "LGMediationAdNativeAd#NativeCallback#onAdClicked");
            }
        }

        @Override
        public void onRenderSuccess(float width, float height) {
            try {
                listener.onRenderSuccess(width, height);
            } catch (Throwable e) {
                reportError(e, "LGMediationAdNativeAd#NativeCallback#onRenderSuccess");
            }
        }

        @Override
        public void onRenderFail(View view, String msg, int code) {
            try {
                listener.onRenderFail(view, msg, code);
            } catch (Throwable e) {
                reportError(e, "LGMediationAdNativeAd#NativeCallback#onRenderFail");
            }
        }
    }

}
