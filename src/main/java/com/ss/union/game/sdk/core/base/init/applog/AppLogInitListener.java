/*
 * Wraps another task listener and forwards each task-manager callback to it, tolerating a null
 * delegate. On finish it first marks the app log as ready, passes the did, iid, ssid and user
 * unique id from AppLog to SdkInitializer, and reports init status. Only then does it notify the
 * delegate.
 */
package com.ss.union.game.sdk.core.base.init.applog;

import com.bytedance.applog.AppLog;

import com.ss.union.game.sdk.core.applog.AppLogReadyHandler;
import com.ss.union.game.sdk.core.base.init.provider.SdkInitializer;
import com.ss.union.game.sdk.core.base.init.status.InitStatusReporter;

import foundation.engine.android.sdk.core.lib.util.task.InitTask;
import foundation.engine.android.sdk.core.lib.util.task.TaskManager;

public class AppLogInitListener implements TaskManager.TaskListener {
    private final TaskManager.TaskListener listener;

    public AppLogInitListener(TaskManager.TaskListener listener) {
        this.listener = listener;
    }

    @Override
    public void onTaskStart(InitTask task) {
        if (listener != null) {
            listener.onTaskStart(task);
        }
    }

    @Override
    public void onTaskEnd(InitTask task) {
        if (listener != null) {
            listener.onTaskEnd(task);
        }
    }

    @Override
    public void onStart() {
        if (listener != null) {
            listener.onStart();
        }
    }

    @Override
    public void onFinish() {
        // Because of this order, the wrapped listener's onFinish runs after the ids have already
        // been handed to SdkInitializer.
        AppLogReadyHandler.onReady();
        SdkInitializer.onInitSucceeded(AppLog.getDid(), AppLog.getIid(), AppLog.getSsid(), AppLog.getUserUniqueID());

        InitStatusReporter.reportInitStatus();

        if (listener != null) {
            listener.onFinish();
        }
    }
}
