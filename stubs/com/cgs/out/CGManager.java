// Stand-in for the CG SDK (com.cgs.out.CGManager): it keeps the config and records the activity
// lifecycle and ad start/close logs in memory instead of sending them.
package com.cgs.out;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class CGManager {
    private static final CGManager INSTANCE = new CGManager();

    private CGConfig config;
    private Application application;
    private final List<String> logs = new ArrayList<String>();

    public static void init(Context context, CGConfig config) {
        INSTANCE.config = config;
        INSTANCE.application = (Application) context.getApplicationContext();
    }

    public static CGManager getInstance() {
        return INSTANCE;
    }

    /**
     * Starts logging the lifecycle of the given activity and of every later one.
     */
    public void callbacksLogger(Activity activity) {
        record("activity " + activity.getClass().getName());
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity a, Bundle savedInstanceState) {
                record("created " + a.getClass().getName());
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityResumed(Activity a) {
                record("resumed " + a.getClass().getName());
            }

            @Override
            public void onActivityPaused(Activity a) {
                record("paused " + a.getClass().getName());
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity a) {
                record("destroyed " + a.getClass().getName());
            }
        });
    }

    public void loggerAdStart(long codeId, long enter) {
        record("ad_start " + codeId + " " + enter);
    }

    public void loggerAdClose(long codeId) {
        record("ad_close " + codeId);
    }

    private void record(String log) {
        synchronized (logs) {
            logs.add(config.applicationId + " " + config.deviceId + " " + log);
        }
    }
}
