/*
 * Carries an activity so that a show request can be replayed later; run calls
 * owner.showInterstitialFullAd with the captured activity.
 */
package com.ss.union.game.sdk.ad.ad_mediation.impl;

import android.app.Activity;

class InterstitialFullShowRunnable implements Runnable {
    final InterstitialFullAdWrapper owner;
    final Activity activity;

    InterstitialFullShowRunnable(InterstitialFullAdWrapper owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void run() {
        owner.showInterstitialFullAd(activity);
    }
}
