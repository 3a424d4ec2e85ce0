/*
 * Init task that shows at most one launch screen: the splash brand effect if enabled, otherwise
 * the health advice if enabled, otherwise nothing. The task finishes at once when neither is shown
 * or when currentGameStage() returns 1 or 2. When a screen is shown, its listener calls finish
 * after it ends.
 */
package com.ss.union.game.sdk.core.base.init.startup;

import com.ss.union.game.sdk.core.base.config.ConfigManager;
import com.ss.union.game.sdk.core.launch.HealthAdviceManager;
import com.ss.union.game.sdk.core.launch.SplashEffectManager;

import foundation.engine.android.sdk.core.lib.util.ContextHolder;
import foundation.engine.android.sdk.core.lib.util.task.InitTask;

public class SplashInit extends InitTask {

    @Override
    public void execute() {
        if (ConfigManager.AppConfig.currentGameStage() == 1 || ConfigManager.AppConfig.currentGameStage() == 2) {
            finish();
        } else {
            if (ConfigManager.AppConfig.isOpenSplashEffect()) {
                SplashEffectManager.init(ContextHolder.getApplication());
                SplashEffectManager.show(ContextHolder.getContext(), new SplashEffectListener(this));
            } else if (ConfigManager.AppConfig.isShowHealthAdvice()) {
                HealthAdviceManager.init(ContextHolder.getApplication());
                HealthAdviceManager.show(new HealthAdviceListener(this));
            } else {
                finish();
            }
        }
    }

    @Override
    public String toString() {
        return "SplashInit";
    }
}
