/*
 * Runnable that shows the wrapped interstitial ad on the given activity, then records the show
 * against the owner's code ID in AdShowCounter.
 */
package com.ss.union.game.sdk.ad.ad_mediation;

import android.app.Activity;

class InterstitialShowTask implements Runnable {

    final InterstitialAdWrapper owner;
    final Activity activity;

    InterstitialShowTask(InterstitialAdWrapper owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }


    @Override
    public void run() {
        owner.ad.showInterstitialFullAd(activity);
        com.ss.union.game.sdk.ad.counter.AdShowCounter.onAdShow(owner.codeID);
    }
}
