/*
 * Starts the game-protect manager outside stages 1 and 2, unless the remote service config
 * disables it. When started, it passes the AP app id, the debug flag and the no-user-login flag.
 * It then reports the app name in a blackword event and hands over the AppLog device and install
 * ids. Every path finishes synchronously.
 */
package com.ss.union.game.sdk.core.base.init.startup;

import com.ss.union.game.sdk.common.service_config.SdkServiceConfig;
import com.ss.union.game.sdk.core.applog.AppLogManager;
import com.ss.union.game.sdk.core.base.config.AppIdManager;
import com.ss.union.game.sdk.core.base.config.ConfigManager;
import com.ss.union.game.sdk.core.base.event.PageStater;
import com.ss.union.game.sdk.core.base.utils.LogCoreUtils;
import com.ss.union.game.sdk.core.protect.GameProtectManager;

import java.util.HashMap;
import java.util.Map;

import foundation.engine.android.sdk.core.lib.util.task.InitTask;

public class GameProtectInitTask extends InitTask {

    @Override
    public void run() {
        if (ConfigManager.AppConfig.currentGameStage() == 1
                || ConfigManager.AppConfig.currentGameStage() == 2
        ) {
            finish();
        } else {
            // When disabled, only a code line is logged; the task still finishes below.
            if (SdkServiceConfig.getDefault().serviceComponentConfig.gpSdkDisabled) {
                LogCoreUtils.log("code = 200003---msg = \u7ebf\u4e0a\u5173\u95edGPSDK");
            } else {
                GameProtectManager.init(AppIdManager.apAppID(), ConfigManager.AppConfig.isDebug(), ConfigManager.LoginConfig.isNoUserLogin());
                Map<String, String> extraMap = new HashMap<>();
                extraMap.put("blackword_request", ConfigManager.AppConfig.appName());
                PageStater.onEvent("ohayoo_sdk_blackword", extraMap);
                // The device ids are set after init, using the values AppLogManager holds at this
                // point.
                GameProtectManager.setDeviceInfo(AppLogManager.getInstance().getDid(), AppLogManager.getInstance().getIid());
            }
            finish();
        }
    }

    @Override
    public String toString() {
        return "GameProtectInit";
    }
}
