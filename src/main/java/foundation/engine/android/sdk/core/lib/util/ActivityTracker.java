/*
 * A single Dispatcher, registered on the Application by init, feeds all state here. Created and
 * resumed activities become the top activity, held weakly. Started and stopped activities move a
 * counter that decides the foreground state, and each lifecycle event is passed on to the
 * registered callbacks. runWithActivity runs at once on the top activity or queues until the next
 * create or resume. Until init runs, nothing is tracked.
 */
package foundation.engine.android.sdk.core.lib.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tracks the top activity and the foreground state, and forwards lifecycle events to registered
 * callbacks.
 */
public class ActivityTracker {

    /**
     * Hears transitions only: onForeground when the started count goes from 0 to 1, onBackground
     * when it returns to 0.
     */
    public interface ForegroundListener {
        void onForeground(Activity activity);

        void onBackground();
    }

    /**
     * Receives the top activity, either right away or when one next appears.
     */
    public interface ActivityCallback {
        void onActivity(Activity activity);
    }

    /**
     * No-op base for lifecycle callbacks.
     */
    public static class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }

    /**
     * CopyOnWriteArrayList lets callbacks register or unregister during a dispatch loop without a
     * ConcurrentModificationException; each loop sees the list as it was when it began.
     */
    private static final List<Application.ActivityLifecycleCallbacks> callbacks = new CopyOnWriteArrayList<>();
    private static final List<ForegroundListener> foregroundListeners = new CopyOnWriteArrayList<>();
    /**
     * A plain list guarded by synchronizing on itself in runWithActivity and setTopActivity.
     */
    private static final List<ActivityCallback> pendingCallbacks = new ArrayList<>();
    /**
     * Held weakly, so the tracker does not keep a destroyed activity in memory.
     */
    private static WeakReference<Activity> topActivity;
    /**
     * Count of started but not yet stopped activities, changed only by the lifecycle callbacks on
     * the main thread.
     */
    private static int startedCount;
    private static Application trackedApplication;

    /**
     * Registers once per Application; a process has one, so later calls do nothing.
     */
    public static synchronized void init(Context context) {
        Application application = (Application) context.getApplicationContext();
        // Comparing against the stored Application keeps repeated init calls from registering a
        // second Dispatcher, which would double every event and every count.
        if (application == trackedApplication) {
            return;
        }
        trackedApplication = application;
        application.registerActivityLifecycleCallbacks(new Dispatcher());
    }

    public static Activity getTopActivity() {
        WeakReference<Activity> ref = topActivity;
        return ref != null ? ref.get() : null;
    }

    public static Activity getCurrentActivity() {
        return getTopActivity();
    }

    public static boolean isForeground() {
        // Example: A started (1), B started (2), A stopped (1) still counts as foreground.
        return startedCount > 0;
    }

    public static void registerCallback(Application.ActivityLifecycleCallbacks callback) {
        callbacks.add(callback);
    }

    public static void unregisterCallback(Application.ActivityLifecycleCallbacks callback) {
        callbacks.remove(callback);
    }

    public static void addForegroundListener(ForegroundListener listener) {
        foregroundListeners.add(listener);
    }

    /**
     * Alias of addForegroundListener; a listener added twice is called twice.
     */
    public static void register(ForegroundListener listener) {
        addForegroundListener(listener);
    }

    /**
     * Calls back now when a top activity exists, otherwise with the next activity that appears.
     */
    public static void runWithActivity(ActivityCallback callback) {
        // A queued callback runs once, on the thread of the next lifecycle event that sets the top
        // activity.
        Activity activity = getTopActivity();
        if (activity != null) {
            callback.onActivity(activity);
        } else {
            synchronized (pendingCallbacks) {
                pendingCallbacks.add(callback);
            }
        }
    }

    private static void setTopActivity(Activity activity) {
        // The top activity is replaced before queued callbacks run, so they and getTopActivity
        // agree.
        topActivity = new WeakReference<>(activity);
        List<ActivityCallback> pending;
        synchronized (pendingCallbacks) {
            if (pendingCallbacks.isEmpty()) {
                return;
            }
            // The queue is copied and cleared under the lock, and the callbacks run after it is
            // released, so none runs while the lock is held and none runs twice.
            pending = new ArrayList<>(pendingCallbacks);
            pendingCallbacks.clear();
        }
        for (ActivityCallback callback : pending) {
            callback.onActivity(activity);
        }
    }

    private static class Dispatcher implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // An activity counts as top as soon as it is created, so runWithActivity can be served
            // before the activity is resumed.
            setTopActivity(activity);
            for (Application.ActivityLifecycleCallbacks callback : callbacks) {
                callback.onActivityCreated(activity, savedInstanceState);
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
            // Counting starts rather than resumes keeps the count from dropping to 0 when
            // switching between two activities of the app, because the next one starts before the
            // previous one stops.
            startedCount++;
            if (startedCount == 1) {
                for (ForegroundListener listener : foregroundListeners) {
                    listener.onForeground(activity);
                }
            }
            for (Application.ActivityLifecycleCallbacks callback : callbacks) {
                callback.onActivityStarted(activity);
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // Resuming an earlier activity, for example after back, makes it top again.
            setTopActivity(activity);
            for (Application.ActivityLifecycleCallbacks callback : callbacks) {
                callback.onActivityResumed(activity);
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            for (Application.ActivityLifecycleCallbacks callback : callbacks) {
                callback.onActivityPaused(activity);
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            startedCount--;
            if (startedCount == 0) {
                for (ForegroundListener listener : foregroundListeners) {
                    listener.onBackground();
                }
            }
            for (Application.ActivityLifecycleCallbacks callback : callbacks) {
                callback.onActivityStopped(activity);
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            for (Application.ActivityLifecycleCallbacks callback : callbacks) {
                callback.onActivitySaveInstanceState(activity, outState);
            }
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Only the top activity is cleared; destroying one lower in the stack leaves the top
            // as it is. After clearing, getTopActivity returns null until the next create or
            // resume.
            if (getTopActivity() == activity) {
                topActivity = null;
            }
            for (Application.ActivityLifecycleCallbacks callback : callbacks) {
                callback.onActivityDestroyed(activity);
            }
        }
    }
}
