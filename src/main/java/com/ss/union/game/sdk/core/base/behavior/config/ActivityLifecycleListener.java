/*
 * Ties behavior logging and config refresh to app visibility: coming to the foreground restores
 * and flushes logs and then asks for a config fetch, and going to the background persists logs.
 */
package com.ss.union.game.sdk.core.base.behavior.config;

import android.app.Activity;

import com.ss.union.game.sdk.core.base.c.a.logupload.BehaviorLogManager;

import foundation.engine.android.sdk.core.lib.util.ActivityTracker;

final class ActivityLifecycleListener implements ActivityTracker.ForegroundListener {
    @Override
    public void onForeground(Activity activity) {
        BehaviorLogManager.restoreLogs();
        BehaviorLogManager.resumeAndFlush();
        // 检查云控配置
        BehaviorConfigManager.fetchConfigFromNetwork();
    }

    /**
     * Only persists logs here; no flush and no config work happen on background.
     */
    @Override
    public void onBackground() {
        BehaviorLogManager.persist();
    }
}
