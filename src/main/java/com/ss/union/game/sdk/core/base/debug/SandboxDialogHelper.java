/*
 * Shows a one-button sandbox warning dialog once a usable foreground activity exists. It polls for
 * that activity every second, because the dialog must not appear while no activity is tracked or
 * while a splashEffect screen is in front.
 */
package com.ss.union.game.sdk.core.base.debug;

import android.app.Activity;

import com.ss.union.game.sdk.core.base.dialog.fragment.StandardFragmentDialog;
import com.ss.union.game.sdk.core.base.template.callback.StandardDialogCallback;
import com.ss.union.game.sdk.core.base.template.model.StandardDialogParams;

import foundation.engine.android.sdk.core.lib.util.ActivityTracker;
import foundation.engine.android.sdk.core.lib.util.MainThreadExecutor;

/**
 * 封装沙盒环境弹窗的显示和等待逻辑
 */
public class SandboxDialogHelper {

    /**
     * Receives the activity that passed the readiness check.
     */
    private interface Callback {
        void onActivityReady(Activity activity);
    }

    private static void showSandboxDialog(StandardDialogCallback callback) {
        runWhenActivityReady(new Callback() {
            @Override
            public void onActivityReady(Activity activity) {
                StandardDialogParams params = new StandardDialogParams();
                params.setTitle("沙盒环境")
                        .setMessage("当前为沙盒环境，上线前请切换环境")
                        .setButtonText("知道了");
                // The activity only decides when the dialog appears. It is not passed to
                // StandardFragmentDialog.show.
                StandardFragmentDialog.show(params, callback);
            }
        });
    }

    /**
     * Adds no delay of its own. The only wait is the activity polling in runWhenActivityReady.
     */
    public static void showSandboxDialogDelayed(StandardDialogCallback callback) {
        showSandboxDialog(callback);
    }


    private static void runWhenActivityReady(final Callback callback) {
        Activity activity = ActivityTracker.getCurrentActivity();
        // Retries in 1000 ms when there is no current activity or its class name contains the
        // splashEffect package. There is no retry limit.
        if (activity == null || activity.getComponentName().getClassName().contains("com.ss.union.game.sdk.core.splashEffect")) {
            MainThreadExecutor.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // An exception during a retry is swallowed. Because no further post is made,
                    // polling stops there.
                    try {
                        runWhenActivityReady(callback);
                    } catch (Exception e) {}
                }
            }, 1000);
        } else {
            // When an activity is ready, the callback runs immediately on the thread that made
            // this check.
            callback.onActivityReady(activity);
        }
    }
}
