/*
 * Wraps a banner ad's interaction callback so that exceptions from the app's handlers for click,
 * close, leaving the app, open, show and show failure are swallowed and reported via
 * CallbackStatisticsManager. The ad passed to the constructor is handed to every wrapper this
 * instance creates. That ad supplies the pre-eCPM attached to each report. Every method forwards
 * its arguments unchanged and adds nothing when the handler returns normally.
 */
package com.ss.union.game.sdk.ad.callback;

import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdBannerAd;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdBaseAd;
import com.ss.union.game.sdk.core.crash.CallbackStatistics;
import com.ss.union.game.sdk.core.crash.CallbackStatisticsManager;

public class BannerCallbackWrapper extends CallbackStatistics {

    /**
     * Shared by every wrapper created from this instance; each error report reads getPreEcpm from
     * it only when a handler throws.
     */
    private LGMediationAdBaseAd ad;

    public BannerCallbackWrapper(LGMediationAdBaseAd ad) {
        this.ad = ad;
    }

    protected LGMediationAdBannerAd.InteractionCallback wrapInteractionCallback(LGMediationAdBannerAd.InteractionCallback callback) {
        return new BannerInteractionCallbackWrapper(callback, ad);
    }

    @Override
    protected Object createWrapper(Object object) {
        // The cast accepts only an LGMediationAdBannerAd.InteractionCallback; any other object
        // throws ClassCastException.
        return wrapInteractionCallback((LGMediationAdBannerAd.InteractionCallback) object);
    }

    private static class BannerInteractionCallbackWrapper implements LGMediationAdBannerAd.InteractionCallback {

        private LGMediationAdBannerAd.InteractionCallback listener;
        private LGMediationAdBaseAd ad;

        private BannerInteractionCallbackWrapper(LGMediationAdBannerAd.InteractionCallback listener, LGMediationAdBaseAd ad) {
            this.listener = listener;
            this.ad = ad;
        }

        @Override
        public void onAdClicked() {
            try {
                listener.onAdClicked();
            } catch (Throwable e) {
                // Each event name is the callback name plus the method, for example
                // BannerInteractionCallback#onAdClicked, so reports can tell the handlers apart.
                CallbackStatisticsManager.sendEvent(e, "BannerInteractionCallback#onAdClicked", CallbackStatisticsManager.Module.AD, ad.getPreEcpm());
            }
        }

        @Override
        public void onAdClosed() {
            try {
                listener.onAdClosed();
            } catch (Throwable e) {
                CallbackStatisticsManager.sendEvent(e, "BannerInteractionCallback#onAdClosed", CallbackStatisticsManager.Module.AD, ad.getPreEcpm());
            }
        }

        @Override
        public void onAdLeftApplication() {
            try {
                listener.onAdLeftApplication();
            } catch (Throwable e) {
                CallbackStatisticsManager.sendEvent(e, "BannerInteractionCallback#onAdLeftApplication", CallbackStatisticsManager.Module.AD, ad.getPreEcpm());
            }
        }

        @Override
        public void onAdOpened() {
            try {
                listener.onAdOpened();
            } catch (Throwable e) {
                CallbackStatisticsManager.sendEvent(e, "BannerInteractionCallback#onAdOpened", CallbackStatisticsManager.Module.AD, ad.getPreEcpm());
            }
        }

        @Override
        public void onAdShow() {
            try {
                listener.onAdShow();
            } catch (Throwable e) {
                CallbackStatisticsManager.sendEvent(e, "BannerInteractionCallback#onAdShow", CallbackStatisticsManager.Module.AD, ad.getPreEcpm());
            }
        }

        @Override
        public void onAdShowFail(int code, String message) {
            try {
                listener.onAdShowFail(code, message);
            } catch (Throwable e) {
                // The show-failure code and message reach the handler but are not part of the
                // report, which carries only the thrown error, event name and eCPM.
                CallbackStatisticsManager.sendEvent(e, "BannerInteractionCallback#onAdShowFail", CallbackStatisticsManager.Module.AD, ad.getPreEcpm());
            }
        }
    }

}
