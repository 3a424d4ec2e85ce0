/*
 * Reports one event when a ten-minute countdown ends; reportGameTime starts the countdown, and
 * calls made while one is running do nothing.
 */
package com.ss.union.game.sdk.core.event.reporter;

import com.ss.union.game.sdk.core.event.net.EventNetManager;

import foundation.kit.common.core.lib.base.util.TimerUtils;

import java.util.concurrent.TimeUnit;

public class GameFunctionEventReporter {
    private static final String KEY_GAME_ENOUGH_TIME = "lgss_game_enough_time";
    private static TimerUtils.CountDownTask timer;

    private static void destroyTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public static void reportGameTime() {
        if (timer == null) {
            // 600 seconds with one-second ticks. onFinish sends the event and clears timer, so a
            // later call can start a fresh countdown.
            timer = TimerUtils.countDown(10 * 60L, 1L, TimeUnit.SECONDS, new TimerUtils.Listener() {
                @Override
                public void onTick(long remainTime) {

                }

                @Override
                public void onFinish() {
                    EventNetManager.eventReport(KEY_GAME_ENOUGH_TIME);
                    destroyTimer();
                }
            });
            timer.start();
        }
    }
}
