package com.ss.union.game.sdk.ad.bidding.adapter;

import android.content.Context;

/**
 * Runs doLoad with the context and data captured at construction, on whichever thread executes the
 * task.
 */
class AdLoadTask implements Runnable {

    final AdNetworkBase adNetwork;
    final Context context;
    final Object request;

    /**
     * The context is held until the task runs, so a queued task keeps it alive. The request
     * reaches doLoad unchanged as an Object.
     */
    AdLoadTask(AdNetworkBase adNetwork, Context context, Object request) {
        this.adNetwork = adNetwork;
        this.context = context;
        this.request = request;
    }

    @Override
    public void run() {
        adNetwork.doLoad(context, request);
    }
}
