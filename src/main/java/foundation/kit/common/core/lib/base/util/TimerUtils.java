/*
 * Schedules count-down ticks on a main-thread Handler, so listener callbacks run on the main
 * thread. countDown only builds the task; nothing runs until start() is called.
 */
package foundation.kit.common.core.lib.base.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

/**
 * Count-down timers that tick on the main thread.
 */
public class TimerUtils {

    public interface Listener {
        void onTick(long remaining);

        void onFinish();
    }

    /**
     * Counts down from count to 0 in steps of interval (both in unit).
     */
    public static CountDownTask countDown(long count, long interval, TimeUnit unit, Listener listener) {
        return new CountDownTask(count, interval, unit, listener);
    }

    public static class CountDownTask {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final long count;
        private final long interval;
        /**
         * Delay in milliseconds for each tick, converted once from the caller's unit.
         */
        private final long intervalMillis;
        private final Listener listener;
        private long remaining;

        private final Runnable tick = new Runnable() {
            @Override
            public void run() {
                // E.g. count 10, interval 3: ticks report 7, 4, 1, then remaining is -2 and
                // onFinish fires; onTick never sees 0.
                remaining -= interval;
                if (remaining > 0) {
                    listener.onTick(remaining);
                    handler.postDelayed(this, intervalMillis);
                } else {
                    listener.onFinish();
                }
            }
        };

        CountDownTask(long count, long interval, TimeUnit unit, Listener listener) {
            this.count = count;
            this.interval = interval;
            this.intervalMillis = unit.toMillis(interval);
            this.listener = listener;
        }

        public void start() {
            // Removing a pending tick first lets start() restart from count without two chains
            // running.
            handler.removeCallbacks(tick);
            remaining = count;
            // The first tick comes one interval after start, not immediately.
            handler.postDelayed(tick, intervalMillis);
        }

        public void cancel() {
            // Stops further ticks without calling onFinish.
            handler.removeCallbacks(tick);
        }
    }
}
