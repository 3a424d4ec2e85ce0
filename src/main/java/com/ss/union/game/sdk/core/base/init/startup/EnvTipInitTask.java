/*
 * When the app config reports debug, shows the sandbox dialog after a delay and stays pending
 * until EnvTipDialogListener sees it dismissed. Otherwise it finishes at once.
 */
package com.ss.union.game.sdk.core.base.init.startup;

import com.ss.union.game.sdk.core.base.debug.SandboxDialogHelper;
import com.ss.union.game.sdk.core.base.config.ConfigManager;

import foundation.engine.android.sdk.core.lib.util.task.InitTask;

public class EnvTipInitTask extends InitTask {

    @Override
    public void run() {
        if (!ConfigManager.AppConfig.isDebug()) {
            finish();
        } else {
            SandboxDialogHelper.showSandboxDialogDelayed(new EnvTipDialogListener(this));
        }
    }

    @Override
    public String toString() {
        return "EnvTipInit";
    }
}
