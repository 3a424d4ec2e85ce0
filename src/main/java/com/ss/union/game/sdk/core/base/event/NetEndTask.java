/*
 * Runnable that delivers a request's end event to owner.listener.onNetEnd; the listener is read
 * when run executes, not when the task is built.
 */
package com.ss.union.game.sdk.core.base.event;

import vendor.sdk.common.base.lib.core.net.http.core.request.NetRequest;

class NetEndTask implements Runnable {
    final NetEventHub owner;
    final NetRequest request;

    NetEndTask(NetEventHub owner, NetRequest request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public void run() {
        owner.listener.onNetEnd(request);
    }
}
