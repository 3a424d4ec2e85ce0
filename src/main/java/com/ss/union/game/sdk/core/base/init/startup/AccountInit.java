/*
 * Init task that skips account setup when currentGameStage() returns 1 and otherwise initialises
 * SdkComponentState. Both branches call finish, so the task manager can move on.
 */
package com.ss.union.game.sdk.core.base.init.startup;

import com.ss.union.game.sdk.core.base.component.SdkComponentState;
import com.ss.union.game.sdk.core.base.config.ConfigManager;

import foundation.engine.android.sdk.core.lib.util.task.InitTask;

public class AccountInit extends InitTask {
    @Override
    public void execute() {
        if (ConfigManager.AppConfig.currentGameStage() == 1) {
            finish();
        } else {
            SdkComponentState.init();
            finish();
        }
    }

    @Override
    public String toString() {
        return "AccountInit";
    }
}
