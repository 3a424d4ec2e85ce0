/*
 * Runnable holding a FullScreenVideoAdImpl and an activity, which calls the plain
 * showFullScreenVideoAd with that activity when run, so the show can be queued.
 */
package com.ss.union.game.sdk.ad.ad_mediation.impl;

import android.app.Activity;

class ShowFullScreenVideoTask implements Runnable {
    final FullScreenVideoAdImpl target;
    final Activity activity;

    ShowFullScreenVideoTask(FullScreenVideoAdImpl fullScreenVideoAdImpl, Activity activity) {
        target = fullScreenVideoAdImpl;
        this.activity = activity;
    }

    @Override
    public void run() {
        target.showFullScreenVideoAd(activity);
    }
}
