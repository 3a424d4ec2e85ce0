/*
 * Picks a connectivity monitor: with the network-state permission it returns a
 * DefaultConnectivityMonitor wired to the listener, otherwise a NoopConnectivityMonitor that
 * ignores lifecycle calls.
 */
package com.ss.union.game.sdk.core.glide.manager;

import android.content.Context;
import android.os.Process;
import android.util.Log;

public class DefaultConnectivityMonitorFactory implements ConnectivityMonitorFactory {
    private static final String NETWORK_PERMISSION = "android.permission.ACCESS_NETWORK_STATE";
    private static final String TAG = "ConnectivityMonitor";

    @Override
    public ConnectivityMonitor build(Context context, ConnectivityMonitor.ConnectivityListener connectivityListener) {
        // The check uses this process's own pid and uid; 0 is PackageManager.PERMISSION_GRANTED.
        boolean hasPermission = context.checkPermission(NETWORK_PERMISSION, Process.myPid(), Process.myUid()) == 0;
        // Level 3 is Log.DEBUG, so the message prints only when debug logging is enabled for this
        // tag.
        if (Log.isLoggable(TAG, 3)) {
            Log.d(TAG, hasPermission ? "ACCESS_NETWORK_STATE permission granted, registering connectivity monitor" : "ACCESS_NETWORK_STATE permission missing, cannot register connectivity monitor");
        }
        return hasPermission ? new DefaultConnectivityMonitor(context, connectivityListener) : new NoopConnectivityMonitor();
    }
}
