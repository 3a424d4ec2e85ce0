/*
 * Guards a splash ad's interaction callback. createWrapper returns a wrapper that forwards click,
 * show, show failure, skip and dismiss to the caller's callback. A Throwable from any of them is
 * reported to CallbackStatisticsManager in the AD module and then dropped. The ad given to the
 * constructor is handed to each wrapper and read only when a report goes out, to add its
 * getPreEcpm value.
 */
package com.ss.union.game.sdk.ad.proxy;

import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdBaseAd;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdSplashAd;
import com.ss.union.game.sdk.core.crash.CallbackStatistics;
import com.ss.union.game.sdk.core.crash.CallbackStatisticsManager;

/**
 * Wraps a splash interaction callback. Every wrapper created shares the ad given to the
 * constructor, which supplies the getPreEcpm value of each report.
 */
public class SplashInteractionProxy extends CallbackStatistics {

    /**
     * Null is allowed; reports then use an empty ecpm.
     */
    private LGMediationAdBaseAd ad;

    public SplashInteractionProxy(LGMediationAdBaseAd ad) {
        this.ad = ad;
    }

    /**
     * Overridable so a subclass can substitute its own wrapper; this one always passes the proxy's
     * ad.
     */
    protected LGMediationAdSplashAd.InteractionCallback wrapInteractionCallback(LGMediationAdSplashAd.InteractionCallback callback) {
        return new SplashInteractionCallbackWrapper(callback, ad);
    }

    @Override
    protected Object createWrapper(Object object) {
        return wrapInteractionCallback((LGMediationAdSplashAd.InteractionCallback) object);
    }

    private static class SplashInteractionCallbackWrapper implements LGMediationAdSplashAd.InteractionCallback {

        private LGMediationAdSplashAd.InteractionCallback listener;
        private LGMediationAdBaseAd ad;

        SplashInteractionCallbackWrapper(LGMediationAdSplashAd.InteractionCallback listener, LGMediationAdBaseAd ad) {
            this.listener = listener;
            this.ad = ad;
        }

        private void reportError(Throwable e, String event) {
            // getPreEcpm is called at failure time, so the report gets whatever value the ad holds
            // then.
            CallbackStatisticsManager.sendEvent(e, event, CallbackStatisticsManager.Module.AD, ad != null ? ad.getPreEcpm() : "");
        }

        @Override
        public void onAdClicked() {
            try {
                listener.onAdClicked();
            } catch (Throwable e) {
                reportError(e, "LGMediationAdSplashAd#InteractionCallback#onAdClicked");
            }
        }

        @Override
        public void onAdShow() {
            try {
                listener.onAdShow();
            } catch (Throwable e) {
                reportError(e, "LGMediationAdSplashAd#InteractionCallback#onAdShow");
            }
        }

        @Override
        public void onAdShowFail(int code, String msg) {
            try {
                // code and msg reach the callback as received; a throw here is reported under the
                // onAdShowFail event name, without the failure code.
                listener.onAdShowFail(code, msg);
            } catch (Throwable e) {
                reportError(e, "LGMediationAdSplashAd#InteractionCallback#onAdShowFail");
            }
        }

        @Override
        public void onAdSkip() {
            try {
                listener.onAdSkip();
            } catch (Throwable e) {
                reportError(e, "LGMediationAdSplashAd#InteractionCallback#onAdSkip");
            }
        }

        @Override
        public void onAdDismiss() {
            try {
                // As in every method here, a null listener makes the call report a
                // NullPointerException rather than throw.
                listener.onAdDismiss();
            } catch (Throwable e) {
                reportError(e, "LGMediationAdSplashAd#InteractionCallback#onAdDismiss");
            }
        }
    }

}
