/*
 * Runnable, posted to the main handler, that tells BehaviorLogReporter to start.
 */
package com.ss.union.game.sdk.core.base.permission;

import com.ss.union.game.sdk.core.base.c.a.logupload.BehaviorLogReporter;

final class PermissionHookTask implements Runnable {

    @Override
    public void run() {
        BehaviorLogReporter.getInstance().notifyStart();
    }
}
