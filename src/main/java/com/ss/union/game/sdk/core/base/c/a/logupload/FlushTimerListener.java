/*
 * When the flush timer finishes, marks the batch as timed out and asks BehaviorLogManager to flush
 * whatever size it has; ticks are ignored.
 */
package com.ss.union.game.sdk.core.base.c.a.logupload;

import foundation.kit.common.core.lib.base.util.TimerUtils;

final class FlushTimerListener implements TimerUtils.Listener {
    @Override
    public void onFinish() {
        BehaviorLogManager.flushTimedOut = true;
        BehaviorLogManager.flushIfReady();
    }

    @Override
    public void onTick(long remaining) {
    }
}
