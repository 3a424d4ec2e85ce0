package foundation.engine.android.sdk.core.lib.util.task;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One step of an init chain. Subclasses override execute() or run(); the task is complete only
 * when finish() is called, which may happen later and from any thread.
 */
public abstract class InitTask implements Runnable {
    private final AtomicBoolean finished = new AtomicBoolean();
    private volatile Runnable onFinished;

    /**
     * By default this calls run(), which does nothing; a task that overrides neither must still
     * call finish() to complete.
     */
    public void execute() {
        run();
    }

    @Override
    public void run() {
    }

    /**
     * Set by the chain before execute() runs.
     */
    public void attach(Runnable onFinished) {
        this.onFinished = onFinished;
    }

    /**
     * Only the first call counts.
     */
    public final void finish() {
        // attach() must come first. A finish() made before it sets the flag and runs nothing, and
        // later calls are ignored.
        if (finished.compareAndSet(false, true) && onFinished != null) {
            onFinished.run();
        }
    }
}
