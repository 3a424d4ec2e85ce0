/*
 * Logs CPS debug and error messages under the tag "CPS" through LogUtils.
 */
package com.ss.union.game.sdk.core.base.cps;

import foundation.engine.android.sdk.core.lib.util.log.LogUtils;

public class CpsLog {
    public static void d(String msg) {
        LogUtils.log("CPS", msg);
    }

    public static void e(String msg) {
        LogUtils.e("CPS", msg);
    }
}
