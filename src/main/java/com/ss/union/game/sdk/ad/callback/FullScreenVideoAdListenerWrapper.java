/*
 * Wraps a full-screen video load listener so that exceptions thrown by the app's onError,
 * onFullVideoAdLoad or onFullVideoCached are caught and reported through CallbackStatisticsManager
 * under the AD module. Each call is forwarded unchanged to the original listener.
 */
package com.ss.union.game.sdk.ad.callback;

import com.ss.union.game.sdk.ad.ad_mediation.LGMediationAdService.MediationFullScreenVideoAdListener;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdFullScreenVideoAd;
import com.ss.union.game.sdk.core.crash.CallbackStatistics;
import com.ss.union.game.sdk.core.crash.CallbackStatisticsManager;

public class FullScreenVideoAdListenerWrapper extends CallbackStatistics {

    protected MediationFullScreenVideoAdListener wrapListener(MediationFullScreenVideoAdListener listener) {
        return new FullScreenVideoListenerWrapper(listener);
    }

    @Override
    protected Object createWrapper(Object object) {
        // The cast throws ClassCastException unless the object is a
        // MediationFullScreenVideoAdListener.
        return wrapListener((MediationFullScreenVideoAdListener) object);
    }

    private static class FullScreenVideoListenerWrapper implements MediationFullScreenVideoAdListener {

        private MediationFullScreenVideoAdListener listener;

        public FullScreenVideoListenerWrapper(MediationFullScreenVideoAdListener listener) {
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
                reportError(e, "MediationFullScreenVideoAdListener#onError", "");
            }
        }

        @Override
        public void onFullVideoAdLoad(LGMediationAdFullScreenVideoAd ad) {
            try {
                listener.onFullVideoAdLoad(ad);
            } catch (Throwable e) {
                reportError(e, "MediationFullScreenVideoAdListener#onFullVideoAdLoad", ad.getPreEcpm());
            }
        }

        @Override
        public void onFullVideoCached(LGMediationAdFullScreenVideoAd ad) {
            try {
                listener.onFullVideoCached(ad);
            } catch (Throwable e) {
                // Cached and loaded reports use different event names, so a failure in either
                // handler can be told apart.
                reportError(e, "MediationFullScreenVideoAdListener#onFullVideoCached", ad.getPreEcpm());
            }
        }
    }

}
