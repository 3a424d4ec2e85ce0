/*
 * Shows short toasts through one shared instance, routing each through MainThreadExecutor so the
 * Toast is created on the main thread.
 */
package framework.engine.android.app.base.common.util;

import android.widget.Toast;

import foundation.engine.android.sdk.core.lib.util.ContextHolder;
import foundation.engine.android.sdk.core.lib.util.MainThreadExecutor;

/**
 * Shows short toasts with the application context, always on the main thread.
 */
public class ToastHelper {

    private static final ToastHelper INSTANCE = new ToastHelper();

    public static ToastHelper getInstance() {
        return INSTANCE;
    }

    public void show(final String msg) {
        // Runs the toast inline when called on the main thread, otherwise posts it.
        MainThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // Uses the context from ContextHolder, so it must be set before the toast runs.
                Toast.makeText(ContextHolder.getContext(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void showToast(String msg) {
        show(msg);
    }
}
