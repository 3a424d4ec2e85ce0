/*
 * Wraps a native ad load listener so that exceptions from the app's onError or onNativeAdLoad are
 * caught and reported through CallbackStatisticsManager under the AD module. Calls are forwarded
 * unchanged to the original listener.
 */
package com.ss.union.game.sdk.ad.callback;

import com.ss.union.game.sdk.ad.ad_mediation.LGMediationAdService.MediationNativeAdListener;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdNativeAd;
import com.ss.union.game.sdk.core.crash.CallbackStatistics;
import com.ss.union.game.sdk.core.crash.CallbackStatisticsManager;

import java.util.List;

public class NativeAdListenerWrapper extends CallbackStatistics {

    protected MediationNativeAdListener wrapListener(MediationNativeAdListener listener) {
        return new NativeListenerWrapper(listener);
    }

    @Override
    protected Object createWrapper(Object object) {
        // The cast throws ClassCastException unless the object is a MediationNativeAdListener.
        return wrapListener((MediationNativeAdListener) object);
    }

    private static class NativeListenerWrapper implements MediationNativeAdListener {

        private MediationNativeAdListener listener;

        /**
         * Private constructor, so instances come only from wrapListener.
         */
        private NativeListenerWrapper(MediationNativeAdListener listener) {
            this.listener = listener;
        }

        @Override
        public void onError(int code, String message) {
            try {
                listener.onError(code, message);
            } catch (Throwable e) {
                // Loading failed, so there is no ad to read an eCPM from and an empty string is
                // sent.
                CallbackStatisticsManager.sendEvent(e, "MediationNativeAdListener#onError", CallbackStatisticsManager.Module.AD, "");
            }
        }

        @Override
        public void onNativeAdLoad(List<LGMediationAdNativeAd> list) {
            try {
                // The whole list goes to the app unchanged; the wrapper reads it only if the
                // handler throws.
                listener.onNativeAdLoad(list);
            } catch (Throwable e) {
                // If the list is null or empty, or its first entry is null, the report carries an
                // empty eCPM. Otherwise only the first ad's getPreEcpm is sent, even when several
                // ads loaded.
                if (list != null && !list.isEmpty() && list.get(0) != null) {
                    CallbackStatisticsManager.sendEvent(e, "MediationNativeAdListener#onNativeAdLoad", CallbackStatisticsManager.Module.AD, list.get(0).getPreEcpm());
                } else {
                    CallbackStatisticsManager.sendEvent(e, "MediationNativeAdListener#onNativeAdLoad", CallbackStatisticsManager.Module.AD, "");
                }
            }
        }
    }

}
