/*
 * Init task that skips push setup when currentGameStage() returns 1 and otherwise initialises
 * PushComponent with the application from ContextHolder. It finishes synchronously on both
 * branches.
 */
package com.ss.union.game.sdk.core.base.init.startup;

import com.ss.union.game.sdk.core.base.component.PushComponent;
import com.ss.union.game.sdk.core.base.config.ConfigManager;

import foundation.engine.android.sdk.core.lib.util.ContextHolder;
import foundation.engine.android.sdk.core.lib.util.task.InitTask;

public class PushInit extends InitTask {

    @Override
    public void execute() {
        if (ConfigManager.AppConfig.currentGameStage() == 1) {
            finish();
        } else {
            PushComponent.init(ContextHolder.getApplication());
            finish();
        }
    }

    @Override
    public String toString() {
        return "PushInit";
    }
}
