package com.ss.union.game.sdk.ad.bidding.adapter;

import android.app.Activity;

/**
 * Calls doShow with the activity captured at construction, on whichever thread executes
 * the task.
 */
class ActivityTask implements Runnable {

    final AdNetworkBase adNetwork;
    final Activity activity;

    ActivityTask(AdNetworkBase adNetwork, Activity activity) {
        this.adNetwork = adNetwork;
        this.activity = activity;
    }

    @Override
    public void run() {
        adNetwork.doShow(activity);
    }
}
