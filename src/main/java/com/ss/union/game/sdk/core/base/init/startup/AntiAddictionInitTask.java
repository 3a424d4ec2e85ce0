/*
 * Starts anti-addiction checks unless the game stage is 1 or the device-level anti-addiction flag
 * is already active. Every path calls finish inside run.
 */
package com.ss.union.game.sdk.core.base.init.startup;

import com.ss.union.game.sdk.core.addiction.AntiAddictionManager;
import com.ss.union.game.sdk.core.base.config.ConfigManager;

import foundation.engine.android.sdk.core.lib.util.task.InitTask;

public class AntiAddictionInitTask extends InitTask {
    @Override
    public void run() {
        // Stage 1 skips the check entirely and returns early.
        if (ConfigManager.AppConfig.currentGameStage() == 1) {
            finish();
            return;
        } else if (!ConfigManager.AppConfig.isActiveDeviceAntiaddiction()) {
            AntiAddictionManager.getInstance().startAntiAddiction();
        }
        finish();
    }

    @Override
    public String toString() {
        return "AntiAddictionInit";
    }
}
