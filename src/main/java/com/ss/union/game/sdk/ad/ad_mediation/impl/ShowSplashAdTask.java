/*
 * Runnable that calls showSplashAd on the captured SplashAdImpl with the captured activity when
 * run, so a splash show can be queued.
 */
package com.ss.union.game.sdk.ad.ad_mediation.impl;

import android.app.Activity;

class ShowSplashAdTask implements Runnable {
    final SplashAdImpl target;
    final Activity activity;

    ShowSplashAdTask(SplashAdImpl splashAdImpl, Activity activity) {
        target = splashAdImpl;
        this.activity = activity;
    }

    @Override
    public void run() {
        target.showSplashAd(activity);
    }
}
