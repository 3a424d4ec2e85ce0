/*
 * Times each init task through the shared TimeTracker, using the task's toString as its timing
 * key. It logs real, ignored and total times when each task ends and when the whole run finishes.
 */
package com.ss.union.game.sdk.core.base.init.timing;

import foundation.engine.android.sdk.core.lib.util.log.LogUtils;
import foundation.engine.android.sdk.core.lib.util.task.InitTask;
import foundation.engine.android.sdk.core.lib.util.task.TaskManager;
import foundation.engine.android.sdk.core.lib.util.timing.tracker.TimeTracker;

public class InitTimingListener extends TaskManager.SimpleTaskListener {
    @Override
    public void onTaskStart(InitTask task) {
        TimeTracker.getInstance().start(task.toString());
    }

    @Override
    public void onTaskEnd(InitTask task) {
        // end must come before the three reads so the task's totals cover its whole run.
        TimeTracker.getInstance().end(task.toString());
        long duration = TimeTracker.getInstance().getTaskTotalTime(task.toString());
        long ignoreDuration = TimeTracker.getInstance().getTaskIgnoreTime(task.toString());
        long actualDuration = TimeTracker.getInstance().getTaskRealTime(task.toString());
        LogUtils.log("LG_Init（初始化模块）", task + "模块初始化完成---realTime:"
                + formatDuration(actualDuration) + "---ignoreTime=" + formatDuration(ignoreDuration) + "---totalTime=" + formatDuration(duration));
    }

    @Override
    public void onFinish() {
        long duration = TimeTracker.getInstance().getTotalTime();
        long ignoreDuration = TimeTracker.getInstance().getIgnoreTime();
        LogUtils.log("LG_Init（初始化模块）", "初始化完成---SDK真正初始化时间:" + formatDuration(TimeTracker.getInstance().getRealTime()) + "---ignoreTime=" + formatDuration(ignoreDuration) + "---totalTime=" + formatDuration(duration));

    }

    private static String formatDuration(long target) {
        String result;
        // Picks a unit by size. 999 gives "999ms（毫秒）", and 1500 gives 1500/1000f = "1.5s（秒）". For
        // 90000 the integer check 90 < 60 fails, so it gives 90000/60000f = "1.5m (分钟)".
        if (target < 1000) {
            result = target + "ms（毫秒）";
        } else {
            // This uses integer division, so 59999 still counts as seconds and prints as 59.999
            // seconds.
            if (target / 1000 < 60) {
                result = target / 1000.f + "s（秒）";
            } else {
                result = target / (60 * 1000.f) + "m (分钟)";
            }
        }
        return result;
    }

}
