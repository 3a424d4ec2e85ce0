/*
 * Gates GM packages behind an activation code. Outside stages 1 and 2, with the package enabled,
 * it shows activation when no code is saved or verifies the saved code. In both cases finish is
 * left to those callbacks; on every other path it finishes at once.
 */
package com.ss.union.game.sdk.core.base.init.startup;

import android.text.TextUtils;

import com.ss.union.game.sdk.core.base.config.ConfigManager;
import com.ss.union.game.sdk.core.base.utils.LogCoreUtils;
import com.ss.union.game.sdk.core.gmpackage.GmPackageManager;

import foundation.engine.android.sdk.core.lib.util.task.InitTask;

public class GmPackageInitTask extends InitTask {

    @Override
    public void run() {
        if (ConfigManager.AppConfig.currentGameStage() != 1 && ConfigManager.AppConfig.currentGameStage() != 2) {
            if (GmPackageManager.isEnabled()) {
                final String code = GmPackageManager.getSavedCode();
                // TextUtils.isEmpty treats both null and an empty string as no saved code.
                if (TextUtils.isEmpty(code)) {
                    LogCoreUtils.logGmPackage("Gm Package showActivationCodeUI");
                    //激活码弹窗
                    GmPackageManager.showActivation(new GmActivationListener(this));
                } else {
                    LogCoreUtils.logGmPackage("Gm Package has activation code");
                    GmPackageManager.verify(code, new GmActivationCodeListener(this));
                }
            } else {
                LogCoreUtils.logGmPackage("Not Gm Package... finish()");
                finish();
            }
        } else {
            finish();
        }
    }

    @Override
    public String toString() {
        return "GMPackageInit";
    }
}
