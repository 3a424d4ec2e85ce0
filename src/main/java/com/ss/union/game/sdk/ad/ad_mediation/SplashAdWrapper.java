/*
 * Wraps a splash ad together with its code ID. With a null ad, each method does nothing
 * (getPreEcpm returns an empty string), though showSplashAd still tracks the call first. destroy
 * also reports the close to AdShowCounter, and interaction callbacks are wrapped in a
 * SplashInteractionProxy before being set. showSplashAd reports calls that come within one second
 * of the last accepted one, then runs SplashShowTask on the activity through ActivityRunner.
 */
package com.ss.union.game.sdk.ad.ad_mediation;

import android.app.Activity;

import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdSplashAd;
import com.ss.union.game.sdk.ad.proxy.SplashInteractionProxy;
import com.ss.union.game.sdk.ad.counter.AdShowCounter;

class SplashAdWrapper implements LGMediationAdSplashAd {

    String codeID;
    LGMediationAdSplashAd ad;
    private static final int DEBOUNCE_INTERVAL_MS = 1000;
    /**
     * Time of the last show not reported as too frequent; starting at 0 lets the first show pass.
     */
    private long lastShowTime = 0;

    public SplashAdWrapper(String codeID, LGMediationAdSplashAd ad) {
        this.codeID = codeID;
        this.ad = ad;
    }

    @Override
    public void destroy() {
        if (ad == null) {
            return;
        }
        ad.destroy();
        AdShowCounter.onAdClose(codeID);
    }

    @Override
    public String getPreEcpm() {
        if (ad == null) {
            return "";
        }
        return ad.getPreEcpm();
    }

    @Override
    public void setInteractionCallback(InteractionCallback interactionCallback) {
        // A null callback leaves the ad untouched.
        if (ad != null && interactionCallback != null) {
            SplashInteractionProxy proxy = new SplashInteractionProxy(ad);
            InteractionCallback callback = (InteractionCallback) proxy.wrapper(interactionCallback);
            ad.setInteractionCallback(callback);
        }
    }

    @Override
    public void showSplashAd(Activity activity) {
        com.ss.union.game.sdk.ad.ad_mediation.event.AdEventTracker.trackShowCall(codeID, "splash");
        // Tracking happens before the null-ad check, and the show still goes ahead when reported
        // as too frequent.
        if (isShowThrottled()) {
            com.ss.union.game.sdk.ad.ad_mediation.event.AdEventTracker.trackShowTooFrequent(codeID, "splash");
        }

        if (ad == null) return;
        com.ss.union.game.sdk.ad.thread.ActivityRunner.runOnActivity(activity, new SplashShowTask(this, activity));
    }

    /**
     * Example: a show at t=0 passes and stores 0; at t=600 it is reported and the stamp stays 0;
     * at t=1000 it passes and stores 1000.
     */
    private boolean isShowThrottled() {
        if (System.currentTimeMillis() - lastShowTime < DEBOUNCE_INTERVAL_MS) {
            return true;
        }
        lastShowTime = System.currentTimeMillis();
        return false;
    }


}
