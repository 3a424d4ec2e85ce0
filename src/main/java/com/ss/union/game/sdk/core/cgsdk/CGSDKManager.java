/*
 * Starts the CGManager SDK once with IDs supplied by the caller, and forwards ad start and close
 * events to it only after a successful start. Its logger gets an activity right away if one is on
 * top, or else the first one created later.
 */
package com.ss.union.game.sdk.core.cgsdk;

import android.app.Activity;

import com.cgs.out.CGConfig;
import com.cgs.out.CGManager;

import foundation.engine.android.sdk.core.lib.util.ActivityTracker;
import foundation.engine.android.sdk.core.lib.util.ContextHolder;
import foundation.engine.android.sdk.core.lib.util.log.LogUtils;

public class CGSDKManager {

    /**
     * Set only after CGManager.init returns, so a failed start leaves it false, lets a later init
     * try again and keeps the ad methods as no-ops.
     */
    private static boolean initialized = false;

    public static void init(String appId, String channelName, String deviceId, String installId, String userId) {
        if (initialized) {
            return;
        }
        try {
            CGConfig config = new CGConfig.Builder()
                    .setApplicationId(appId)
                    .setChannel(channelName)  // 设置分发渠道
                    .setDeviceId(deviceId)    // 设置设备ID
                    .setInstallId(installId)  // 设置InstallID
                    .setUserId(userId)        // 设置用户ID
                    .setRegionType(100)      // 设置所属区域
                    .build();
            CGManager.init(ContextHolder.getContext(), config);
            initialized = true;
            LogUtils.log("CGSDK init finish.");
            // With no top activity yet, the callback class supplies the first created activity
            // instead.
            Activity activity = ActivityTracker.getTopActivity();
            if (activity != null) {
                CGManager.getInstance().callbacksLogger(activity);
            } else {
                ActivityTracker.registerCallback(new CGSDKActivityCallback());
            }
        } catch (Throwable ignore) {
        }
    }

    public static void loggerAdClose(long codeId) {
        if (!initialized) {
            return;
        }
        LogUtils.log("CGSDK loggerAdClose. codeId = " + codeId);
        CGManager.getInstance().loggerAdClose(codeId);
    }

    public static void loggerAdStart(long codeId, long enter) {
        if (!initialized) {
            return;
        }
        LogUtils.log("CGSDK loggerAdStart. codeId = " + codeId);
        CGManager.getInstance().loggerAdStart(codeId, enter);
    }

}
