package com.ss.union.game.sdk.ad.bidding.adapter;

import android.content.Context;

/**
 * Runs doLoad with the context and data captured at construction, on whichever thread executes the
 * task.
 */
class AdInitTask implements Runnable {

    final AdNetworkBase adNetwork;
    final Context context;
    final Object data;

    AdInitTask(AdNetworkBase adNetwork, Context context, Object data) {
        this.adNetwork = adNetwork;
        this.context = context;
        this.data = data;
    }

    @Override
    public void run() {
        adNetwork.doLoad(context, data);
    }
}
