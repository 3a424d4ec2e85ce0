/*
 * Guards the caller's reward video load listener. createWrapper casts its argument to
 * MediationRewardVideoAdListener and wraps it. The wrapper forwards onError, onRewardVideoAdLoad
 * and onRewardVideoCached, and reports any Throwable they throw to CallbackStatisticsManager in
 * the AD module. It holds no ad of its own, so the ecpm comes from the ad passed into the failing
 * call, or is empty when the call has none.
 */
package com.ss.union.game.sdk.ad.proxy;

import com.ss.union.game.sdk.ad.ad_mediation.LGMediationAdService.MediationRewardVideoAdListener;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdRewardVideoAd;
import com.ss.union.game.sdk.core.crash.CallbackStatistics;
import com.ss.union.game.sdk.core.crash.CallbackStatisticsManager;

/**
 * Wraps the reward video load listener so exceptions from the caller's load callbacks are reported
 * instead of propagated.
 */
public class RewardVideoAdListenerProxy extends CallbackStatistics {

    protected MediationRewardVideoAdListener wrapListener(MediationRewardVideoAdListener listener) {
        return new RewardVideoListenerWrapper(listener);
    }

    @Override
    protected Object createWrapper(Object object) {
        // An argument of any other type throws ClassCastException here.
        return wrapListener((MediationRewardVideoAdListener) object);
    }

    private static class RewardVideoListenerWrapper implements MediationRewardVideoAdListener {

        private MediationRewardVideoAdListener listener;

        RewardVideoListenerWrapper(MediationRewardVideoAdListener listener) {
            this.listener = listener;
        }

        private void reportError(Throwable e, String event, String ecpm) {
            // Each caller supplies the ecpm because this wrapper keeps no ad.
            CallbackStatisticsManager.sendEvent(e, event, CallbackStatisticsManager.Module.AD, ecpm);
        }

        @Override
        public void onError(int code, String message) {
            try {
                listener.onError(code, message);
            } catch (Throwable e) {
                // An error callback carries no ad, so the report goes out with an empty ecpm.
                reportError(e, "MediationRewardVideoAdListener#onError", "");
            }
        }

        @Override
        public void onRewardVideoAdLoad(LGMediationAdRewardVideoAd ad) {
            try {
                listener.onRewardVideoAdLoad(ad);
            } catch (Throwable e) {
                // The ecpm is taken from the ad that was just handed to the listener.
                reportError(e, "MediationRewardVideoAdListener#onRewardVideoAdLoad", ad.getPreEcpm());
            }
        }

        @Override
        public void onRewardVideoCached(LGMediationAdRewardVideoAd ad) {
            try {
                listener.onRewardVideoCached(ad);
            } catch (Throwable e) {
                reportError(e, "MediationRewardVideoAdListener#onRewardVideoCached", ad.getPreEcpm());
            }
        }
    }

}
