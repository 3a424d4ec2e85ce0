/*
 * Holds an ordered task list and an index that advances once per step. Each task gets, through
 * attach(), a completion Runnable that posts the next step to the main thread. The listener hears
 * onStart, then onTaskStart and onTaskEnd for each task, then onFinish.
 */
package sdk.lib.core.common.base.support.utils.task;

import java.util.ArrayList;
import java.util.List;

import foundation.engine.android.sdk.core.lib.util.MainThreadExecutor;
import foundation.engine.android.sdk.core.lib.util.task.InitTask;
import foundation.engine.android.sdk.core.lib.util.task.TaskManager;

/**
 * Runs tasks one after another on the main thread: task n+1 starts after task n has called
 * finish(). start() and every finish() post the next step.
 */
public class TaskChain {
    private final List<InitTask> tasks = new ArrayList<InitTask>();
    private TaskManager.TaskListener listener = new TaskManager.SimpleTaskListener();
    /**
     * Starts at -1 because next() increments before reading, so the first task is index 0 and an
     * index equal to the size means done.
     */
    private int index = -1;

    public TaskChain addTask(InitTask task) {
        tasks.add(task);
        return this;
    }

    public TaskChain setFinishListener(TaskManager.TaskListener listener) {
        this.listener = listener;
        return this;
    }

    public void start() {
        MainThreadExecutor.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart();
                next();
            }
        });
    }

    private void next() {
        index++;
        // An empty chain goes straight from onStart to onFinish.
        if (index >= tasks.size()) {
            listener.onFinish();
            return;
        }
        final InitTask task = tasks.get(index);
        // attach comes before execute, so a task that finishes synchronously already has its
        // callback. The callback posts rather than recursing, so each step starts from a fresh
        // main-thread message.
        task.attach(new Runnable() {
            @Override
            public void run() {
                MainThreadExecutor.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onTaskEnd(task);
                        next();
                    }
                });
            }
        });
        listener.onTaskStart(task);
        task.execute();
    }

    public static class Listener extends TaskManager.SimpleTaskListener {
    }
}
