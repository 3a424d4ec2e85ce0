/*
 * Starts CGSDK with the AP app id, the app channel, and the device, install and user ids from
 * AppLog. Stages 1 and 2 skip it. A remote service-config switch can also disable it, in which
 * case only a log line is written. Every path finishes synchronously.
 */
package com.ss.union.game.sdk.core.base.init.startup;

import com.ss.union.game.sdk.common.service_config.SdkServiceConfig;
import com.ss.union.game.sdk.core.applog.AppLogManager;
import com.ss.union.game.sdk.core.base.config.AppIdManager;
import com.ss.union.game.sdk.core.base.config.ConfigManager;
import com.ss.union.game.sdk.core.base.utils.LogCoreUtils;
import com.ss.union.game.sdk.core.cgsdk.CGSDKManager;

import foundation.engine.android.sdk.core.lib.util.task.InitTask;

public class CGSdkInitTask extends InitTask {

    @Override
    public void run() {
        if (ConfigManager.AppConfig.currentGameStage() == 1
                || ConfigManager.AppConfig.currentGameStage() == 2
        ) {
            finish();
        } else {
            if (SdkServiceConfig.getDefault().serviceComponentConfig.cgSdkDisabled) {
                LogCoreUtils.log("code = 200002---msg = \u7ebf\u4e0a\u5173\u95edCGSDK");
            } else {
                // The ids are read from AppLogManager at this moment, so whatever values it holds
                // now are passed as they stand.
                CGSDKManager.init(AppIdManager.apAppID(),
                        ConfigManager.AppConfig.appChannel(),
                        AppLogManager.getInstance().getDid(),
                        AppLogManager.getInstance().getIid(),
                        AppLogManager.getInstance().getUserID());
            }
            finish();
        }
    }

    @Override
    public String toString() {
        return "CGSdkInit";
    }
}
