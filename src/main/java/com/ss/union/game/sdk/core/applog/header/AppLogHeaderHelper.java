package com.ss.union.game.sdk.core.applog.header;

import com.bytedance.applog.AppLog;

/**
 * The custom header that AppLog sends with every event.
 */
public class AppLogHeaderHelper {

    /**
     * The header is sent with every later event until it is removed.
     */
    public static void setCommonHeader(String key, String value) {
        AppLog.putHeader(key, value);
    }

    public static void removeCommonHeader(String key) {
        AppLog.removeHeader(key);
    }
}
