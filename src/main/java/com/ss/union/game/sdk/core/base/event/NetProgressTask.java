/*
 * Runnable that passes a request and three progress values, in their given order, to
 * owner.listener.onNetProgress; the values are fixed at construction, so each task carries one
 * progress snapshot, while the listener is looked up from owner at run time.
 */
package com.ss.union.game.sdk.core.base.event;

import vendor.sdk.common.base.lib.core.net.http.core.request.NetRequest;

class NetProgressTask implements Runnable {
    final NetEventHub owner;
    final NetRequest request;
    final float progressFirst;
    final float progressSecond;
    final float progressThird;

    NetProgressTask(NetEventHub owner, NetRequest request, float progressFirst, float progressSecond, float progressThird) {
        this.owner = owner;
        this.request = request;
        this.progressFirst = progressFirst;
        this.progressSecond = progressSecond;
        this.progressThird = progressThird;
    }

    @Override
    public void run() {
        owner.listener.onNetProgress(request, progressFirst, progressSecond, progressThird);
    }
}
