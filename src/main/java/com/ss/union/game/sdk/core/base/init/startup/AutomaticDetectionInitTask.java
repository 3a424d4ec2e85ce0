/*
 * Starts the behaviour check manager only when the app config enables the environment check. It
 * finishes in the same call either way.
 */
package com.ss.union.game.sdk.core.base.init.startup;

import com.ss.union.game.sdk.core.base.debug.behaviour.BehaviourCheckManager;
import com.ss.union.game.sdk.core.base.config.ConfigManager;

import foundation.engine.android.sdk.core.lib.util.task.InitTask;

public class AutomaticDetectionInitTask extends InitTask {

    @Override
    public void run() {
        if (ConfigManager.AppConfig.isOpenEnvCheck()) {
            BehaviourCheckManager.init();
        }
        finish();
    }


    @Override
    public String toString() {
        return "AutomaticDetectionInit";
    }
}
