/*
 * Runnable that calls the wrapped splash ad's show on the given activity, then records the show
 * for the owner's code ID in AdShowCounter.
 */
package com.ss.union.game.sdk.ad.ad_mediation;

import android.app.Activity;

class SplashShowTask implements Runnable {

    final SplashAdWrapper owner;
    final Activity activity;

    SplashShowTask(SplashAdWrapper owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }


    @Override
    public void run() {
        owner.ad.showSplashAd(activity);
        com.ss.union.game.sdk.ad.counter.AdShowCounter.onAdShow(owner.codeID);
    }
}
