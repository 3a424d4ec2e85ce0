package com.ss.union.game.sdk.core.applog;

import android.app.Activity;

import com.bytedance.applog.AppLog;

import foundation.engine.android.sdk.core.lib.util.ActivityTracker;

/**
 * Runs when the SDK start chain ends: AppLog's session is resumed with the activity on top, which
 * the id callback may not have had yet.
 */
public class AppLogReadyHandler {

    public static void onReady() {
        Activity activity = ActivityTracker.getTopActivity();
        // With no tracked top activity, nothing is resumed.
        if (activity != null) {
            AppLog.onResume(activity);
        }
    }
}
