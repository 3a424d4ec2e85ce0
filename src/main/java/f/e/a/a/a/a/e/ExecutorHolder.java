package f.e.a.a.a.a.e;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Background executor for small I/O jobs.
 */
public class ExecutorHolder {

    /**
     * A cached pool creates threads as needed and reuses idle ones, so jobs never queue behind one
     * another.
     */
    public static final Executor executor = Executors.newCachedThreadPool();
}
