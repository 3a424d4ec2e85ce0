/*
 * Wraps a native ad's dislike callback so that an exception thrown by the app's onClose handler is
 * caught. The exception is reported through CallbackStatisticsManager with the pre-eCPM of the ad
 * given to the constructor.
 */
package com.ss.union.game.sdk.ad.callback;

import android.support.annotation.Nullable;

import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdBaseAd;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdNativeAd;
import com.ss.union.game.sdk.core.crash.CallbackStatistics;
import com.ss.union.game.sdk.core.crash.CallbackStatisticsManager;

public class NativeDislikeCallbackWrapper extends CallbackStatistics {

    /**
     * Passed to every dislike wrapper this instance creates; its eCPM is read only when a handler
     * throws.
     */
    private LGMediationAdBaseAd ad;

    public NativeDislikeCallbackWrapper(LGMediationAdBaseAd ad) {
        this.ad = ad;
    }

    protected LGMediationAdNativeAd.DislikeCallback wrapDislikeCallback(LGMediationAdNativeAd.DislikeCallback callback) {
        return new DislikeCallbackWrapper(callback, ad);
    }

    @Override
    protected Object createWrapper(Object object) {
        // The cast throws ClassCastException unless the object is an
        // LGMediationAdNativeAd.DislikeCallback.
        return wrapDislikeCallback((LGMediationAdNativeAd.DislikeCallback) object);
    }

    private static class DislikeCallbackWrapper implements LGMediationAdNativeAd.DislikeCallback {

        private LGMediationAdNativeAd.DislikeCallback listener;
        private LGMediationAdBaseAd ad;

        private DislikeCallbackWrapper(LGMediationAdNativeAd.DislikeCallback listener, LGMediationAdBaseAd ad) {
            this.listener = listener;
            this.ad = ad;
        }

        @Override
        public void onClose(int type, @Nullable String value) {
            try {
                listener.onClose(type, value);
            } catch (Throwable e) {
                // Reports go under the event name NativeDislikeCallbackStatistics#onClose, and the
                // close type and value are not included.
                CallbackStatisticsManager.sendEvent(e, "NativeDislikeCallbackStatistics#onClose", CallbackStatisticsManager.Module.AD, ad.getPreEcpm());
            }
        }
    }

}
