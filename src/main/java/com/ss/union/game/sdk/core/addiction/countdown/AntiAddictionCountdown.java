/*
 * Base for a countdown that can only expire while the app is in the foreground. startCountdown
 * posts one shared CountdownTask on a main-looper Handler, and the task lowers remainingSeconds
 * and reposts itself. Once the count reaches zero while foreground is true, it calls the
 * subclass's onCountdownExpired and then stopAllCountdown. A PauseResumeListener registered in the
 * constructor keeps foreground current.
 */
package com.ss.union.game.sdk.core.addiction.countdown;

import android.os.Handler;
import android.os.Looper;

import com.ss.union.game.sdk.core.base.utils.LogCoreUtils;

import foundation.engine.android.sdk.core.lib.util.ActivityTracker;

/**
 * 防沉迷倒计时基类。
 * 子类实现 {@link #onCountdownExpired()} 定义倒计时结束后的逻辑。
 */
public abstract class AntiAddictionCountdown {
    private static final String TAG = "AntiAddiction";
    private final int COUNTDOWN_INTERVAL_MS = 59 * 1000;

    // 剩余秒数，每次循环减去 59
    int remainingSeconds;
    private Runnable tickTask = new CountdownTask(this);
    Handler handler = new Handler(Looper.getMainLooper());
    /**
     * 当前是否在前台，仅在前台时倒计时才会到期
     */
    boolean foreground = ActivityTracker.isForeground();

    public AntiAddictionCountdown() {
        // 监听 app 前后台切换
        ActivityTracker.addForegroundListener(new PauseResumeListener(this));
    }

    /**
     * 倒计时到 0 时触发，子类实现具体逻辑。
     */
    protected abstract void onCountdownExpired();

    /**
     * 移除待执行的倒计时任务。
     */
    private void cancelTick() {
        handler.removeCallbacks(tickTask);
    }

    /**
     * 停止所有倒计时。
     */
    public void stopAllCountdown() {
        // A null token removes every callback and message on this handler, including the pending
        // tick.
        handler.removeCallbacksAndMessages(null);
        LogCoreUtils.logAntiAddiction("stopAllAntiAddictionCountdown " + this.getClass().getSimpleName());
    }

    protected void startCountdown(int seconds) {
        LogCoreUtils.logAntiAddiction("startAntiAddiction time = " + seconds);
        // Cancelling before posting keeps a restart from running two tick chains; the first tick
        // runs at once and already subtracts 59.
        remainingSeconds = seconds;
        cancelTick();
        handler.post(tickTask);
    }

    /**
     * 发送一个任务，delayMillis 不大于 0 时立即发送
     */
    private void postTask(Runnable runnable, long delayMillis) {
        if (runnable == null) {
            return;
        }
        if (delayMillis <= 0) {
            handler.post(runnable);
        } else {
            handler.postDelayed(runnable, delayMillis);
        }
    }


    /**
     * 开始防沉迷倒计时逻辑
     */
    public abstract void startAntiAddiction();
}
