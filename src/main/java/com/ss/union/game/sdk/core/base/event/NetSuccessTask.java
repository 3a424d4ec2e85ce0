/*
 * Runnable that delivers a successful request and its response to owner.listener.onNetSuccess;
 * both are captured at construction, and the listener is read from owner when run executes.
 */
package com.ss.union.game.sdk.core.base.event;

import vendor.sdk.common.base.lib.core.net.http.core.request.NetRequest;
import vendor.sdk.common.base.lib.core.net.http.core.response.NetResponse;

class NetSuccessTask implements Runnable {
    final NetEventHub owner;
    final NetRequest request;
    final NetResponse response;

    NetSuccessTask(NetEventHub owner, NetRequest request, NetResponse response) {
        this.owner = owner;
        this.request = request;
        this.response = response;
    }

    @Override
    public void run() {
        owner.listener.onNetSuccess(request, response);
    }
}
