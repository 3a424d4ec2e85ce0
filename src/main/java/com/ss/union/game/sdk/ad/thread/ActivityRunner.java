package com.ss.union.game.sdk.ad.thread;

import android.app.Activity;

/**
 * Runs an ad step on the UI thread of the activity it shows on: at once when already there.
 */
public class ActivityRunner {

    public static void runOnActivity(Activity activity, Runnable runnable) {
        // A null activity throws NullPointerException. Off the UI thread the runnable is posted,
        // not dropped.
        activity.runOnUiThread(runnable);
    }
}
