/*
 * Offers two places to run work: a fixed-size shared thread pool for background tasks and a
 * Handler on the main looper for UI callbacks. It also has a helper that hops through the pool
 * before posting to the main thread.
 */
package com.ss.union.game.sdk.ad.client_bidding.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class CBThreadUtils {

    /**
     * POOL_SIZE is the larger of this and 5, so 8 cores give 8 threads and 4 cores give 5.
     */
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();

    /**
     * 线程池大小
     */
    private static final int POOL_SIZE = Math.max(CPU_COUNT, 5);

    /**
     * 闲置线程最大存活时间 (s)
     */
    private static final int KEEP_ALIVE_SECONDS = 30;

    /**
     * 等待队列大小
     */
    private static final int QUEUE_CAPACITY = 128;

    /**
     * 线程池
     */
    private static ThreadPoolExecutor threadPool = new ThreadPoolExecutor(
            POOL_SIZE,
            POOL_SIZE,
            KEEP_ALIVE_SECONDS,
            TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>(QUEUE_CAPACITY)
    );

    /**
     * Bound to the main looper at class load, so posts from any thread run on the main thread.
     */
    static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Once every pool thread is busy and 128 tasks are waiting, execute throws
     * RejectedExecutionException under the default abort policy.
     */
    public static void runOnThreadPool(Runnable runnable) {
        threadPool.execute(runnable);
    }

    /**
     * Always posts, even when called on the main thread, so the runnable runs on a later looper
     * turn rather than inline.
     */
    public static void runOnUIThread(Runnable runnable) {
        mainHandler.post(runnable);
    }

    /**
     * Occupies a pool slot only long enough to post the runnable, which then runs on the main
     * thread.
     */
    public static void runOnUIThreadByThreadPool(Runnable runnable) {
        runOnThreadPool(new UiPostRunnable(runnable));
    }

    /**
     * The Future yields the callable's result, or wraps any exception it throws.
     */
    public static <T> Future<T> runOnThreadPool(Callable<T> callable) {
        return threadPool.submit(callable);
    }
}
