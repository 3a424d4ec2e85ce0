/*
 * Reports whether the active network is connected, using the ConnectivityManager of the shared app
 * context. A missing service or no active network counts as offline.
 */
package sdk.lib.core.common.base.support.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import foundation.engine.android.sdk.core.lib.util.ContextHolder;

/**
 * Network state of the device.
 */
public class NetworkUtils {

    public static boolean isNetworkAvailable() {
        Context context = ContextHolder.getContext();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
