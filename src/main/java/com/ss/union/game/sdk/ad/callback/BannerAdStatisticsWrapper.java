/*
 * Wraps a banner load listener so that an exception thrown by the app's onBannerAdLoad or onError
 * is caught and reported through CallbackStatisticsManager under the AD module. The exception does
 * not reach the caller. Each call is forwarded unchanged to the original listener.
 */
package com.ss.union.game.sdk.ad.callback;

import com.ss.union.game.sdk.ad.ad_mediation.LGMediationAdService.MediationBannerAdListener;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdBannerAd;
import com.ss.union.game.sdk.core.crash.CallbackStatistics;
import com.ss.union.game.sdk.core.crash.CallbackStatisticsManager;

public class BannerAdStatisticsWrapper extends CallbackStatistics {

    protected MediationBannerAdListener wrapBannerListener(MediationBannerAdListener listener) {
        return new BannerListenerWrapper(listener);
    }

    @Override
    protected Object createWrapper(Object object) {
        // Overrides the CallbackStatistics hook; the cast accepts only a MediationBannerAdListener
        // and throws ClassCastException for anything else.
        return wrapBannerListener((MediationBannerAdListener) object);
    }

    private static class BannerListenerWrapper implements MediationBannerAdListener {
        private MediationBannerAdListener listener;

        private BannerListenerWrapper(MediationBannerAdListener listener) {
            this.listener = listener;
        }

        @Override
        public void onBannerAdLoad(LGMediationAdBannerAd bannerAd) {
            try {
                listener.onBannerAdLoad(bannerAd);
            } catch (Throwable e) {
                // The report includes the loaded ad's pre-eCPM so the failure can be tied to that
                // ad.
                CallbackStatisticsManager.sendEvent(e, "MediationBannerAdListener#onBannerAdLoad", CallbackStatisticsManager.Module.AD, bannerAd.getPreEcpm());
            }
        }

        @Override
        public void onError(int code, String message) {
            try {
                listener.onError(code, message);
            } catch (Throwable e) {
                // No ad exists on the error path, so an empty eCPM is sent.
                CallbackStatisticsManager.sendEvent(e, "MediationBannerAdListener#onError", CallbackStatisticsManager.Module.AD, "");
            }
        }
    }

}
