/*
 * Keeps the single listener that gets start, progress, end, success and error events for network
 * requests.
 */
package com.ss.union.game.sdk.core.base.event;

import vendor.sdk.common.base.lib.core.net.http.core.request.NetRequest;
import vendor.sdk.common.base.lib.core.net.http.core.response.NetResponse;

/**
 * Holds the listener that the Net*Task runnables hand request events to.
 */
class NetEventHub {
    /**
     * This field is package-visible and has no guard. It is null until assigned, and a new
     * assignment replaces the old listener.
     */
    NetEventListener listener;

    interface NetEventListener {
        void onNetStart(NetRequest request);

        void onNetProgress(NetRequest request, float progressFirst, float progressSecond, float progressThird);

        void onNetEnd(NetRequest request);

        void onNetSuccess(NetRequest request, NetResponse response);

        void onNetError(NetRequest request, NetResponse response);
    }
}
