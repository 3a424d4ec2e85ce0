/*
 * Records named spans in one shared instance. start and end bracket a span, startIgnore and
 * endIgnore bracket time to subtract, and the getters combine the resulting maps. Every public
 * method is synchronized on the instance, so calls from different threads do not interleave
 * mid-update. Timestamps come from SystemClock.elapsedRealtime, which keeps increasing across
 * wall-clock changes.
 */
package foundation.engine.android.sdk.core.lib.util.timing.tracker;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

import foundation.engine.android.sdk.core.lib.util.timing.callback.TimingLogger;

/**
 * Measures named spans. Ignored spans (e.g. time spent waiting on the user) are kept apart, so
 * real time = total time - ignored time. All times are in milliseconds.
 */
public class TimeTracker {
    private static final TimeTracker instance = new TimeTracker();

    private final Map<String, Long> startTimes = new HashMap<String, Long>();
    private final Map<String, Long> totalTimes = new HashMap<String, Long>();
    private final Map<String, Long> ignoreStartTimes = new HashMap<String, Long>();
    private final Map<String, Long> ignoreTimes = new HashMap<String, Long>();
    private long firstStart = -1;
    private long lastEnd = -1;
    private TimingLogger logger;

    public static TimeTracker getInstance() {
        return instance;
    }

    public synchronized void setLogger(TimingLogger logger) {
        this.logger = logger;
    }

    public synchronized void start(String key) {
        long now = SystemClock.elapsedRealtime();
        startTimes.put(key, now);
        // Only the very first start() sets this, so getTotalTime measures from the earliest span
        // ever begun.
        if (firstStart < 0) {
            firstStart = now;
        }
        // log runs while the lock is held, so the logger callback executes inside the synchronized
        // section.
        log(key + " start");
    }

    public synchronized void end(String key) {
        Long start = startTimes.remove(key);
        // An end without a matching start is ignored and does not move lastEnd.
        if (start == null) {
            return;
        }
        lastEnd = SystemClock.elapsedRealtime();
        // Replaces rather than adds: a key ended twice keeps only its latest span.
        totalTimes.put(key, lastEnd - start);
        log(key + " end: " + (lastEnd - start) + "ms");
    }

    public synchronized void startIgnore(String key) {
        ignoreStartTimes.put(key, SystemClock.elapsedRealtime());
    }

    // Ignored spans of one key add up.
    public synchronized void endIgnore(String key) {
        Long start = ignoreStartTimes.remove(key);
        if (start == null) {
            return;
        }
        long span = SystemClock.elapsedRealtime() - start;
        // E.g. two 200 ms ignored spans for "login" store 400.
        ignoreTimes.put(key, valueOf(ignoreTimes, key) + span);
        log(key + " ignored: " + span + "ms");
    }

    public synchronized long getTaskTotalTime(String key) {
        return valueOf(totalTimes, key);
    }

    public synchronized long getTaskIgnoreTime(String key) {
        return valueOf(ignoreTimes, key);
    }

    public synchronized long getTaskRealTime(String key) {
        // E.g. "login" with a total of 1000 ms and 400 ms ignored gives 600 ms.
        return getTaskTotalTime(key) - getTaskIgnoreTime(key);
    }

    // From the first start() to the last end().
    public synchronized long getTotalTime() {
        // E.g. first start at 1000 and last end at 1800 give 800; the result is 0 while either is
        // unset.
        return firstStart < 0 || lastEnd < 0 ? 0 : lastEnd - firstStart;
    }

    public synchronized long getIgnoreTime() {
        long sum = 0;
        for (Long time : ignoreTimes.values()) {
            // Sums ignored time across every key, regardless of which spans it overlapped.
            sum += time;
        }
        return sum;
    }

    public synchronized long getRealTime() {
        return getTotalTime() - getIgnoreTime();
    }

    private void log(String message) {
        if (logger != null) {
            logger.onLog(message);
        }
    }

    private static long valueOf(Map<String, Long> map, String key) {
        Long value = map.get(key);
        return value == null ? 0 : value;
    }
}
