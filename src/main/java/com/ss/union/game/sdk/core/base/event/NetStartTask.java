/*
 * Runnable that delivers a request's start event to owner.listener.onNetStart; the listener is
 * read when run executes.
 */
package com.ss.union.game.sdk.core.base.event;

import vendor.sdk.common.base.lib.core.net.http.core.request.NetRequest;

class NetStartTask implements Runnable {
    final NetEventHub owner;
    final NetRequest request;

    NetStartTask(NetEventHub owner, NetRequest request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public void run() {
        owner.listener.onNetStart(request);
    }
}
