/*
 * Runnable that delivers a failed request and its response to owner.listener.onNetError; both are
 * captured at construction, while the listener is read from owner only when run executes.
 */
package com.ss.union.game.sdk.core.base.event;

import vendor.sdk.common.base.lib.core.net.http.core.request.NetRequest;
import vendor.sdk.common.base.lib.core.net.http.core.response.NetResponse;

class NetErrorTask implements Runnable {
    final NetEventHub owner;
    final NetRequest request;
    final NetResponse response;

    NetErrorTask(NetEventHub owner, NetRequest request, NetResponse response) {
        this.owner = owner;
        this.request = request;
        this.response = response;
    }

    @Override
    public void run() {
        owner.listener.onNetError(request, response);
    }
}
