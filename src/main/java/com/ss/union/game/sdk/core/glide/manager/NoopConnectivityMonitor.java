/*
 * Stands in for a connectivity monitor when the network-state permission is missing; start, stop
 * and destroy do nothing.
 */
package com.ss.union.game.sdk.core.glide.manager;

class NoopConnectivityMonitor implements ConnectivityMonitor {
    NoopConnectivityMonitor() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }
}
