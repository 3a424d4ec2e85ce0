/*
 * Keeps one process-wide context that the helpers here read; it is null until init or setContext
 * runs.
 */
package foundation.engine.android.sdk.core.lib.util;

import android.app.Application;
import android.content.Context;

/**
 * Holds the application context for the whole SDK.
 */
public class ContextHolder {

    /**
     * Volatile so a value set on one thread is seen by readers on other threads.
     */
    private static volatile Context context;

    public static void init(Context ctx) {
        setContext(ctx);
    }

    public static void setContext(Context ctx) {
        // Stores the application context rather than ctx itself, so an activity passed in is not
        // retained.
        context = ctx.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static Application getApplication() {
        // The cast throws ClassCastException if the stored context is not an Application.
        return (Application) context;
    }
}
