package foundation.engine.android.sdk.core.lib.util.timing.callback;

/**
 * Receives the lines written by TimeTracker.
 */
public interface TimingLogger {
    /**
     * Called inside TimeTracker's synchronized methods, on the thread that called start, end or
     * endIgnore.
     */
    void onLog(String log);
}
