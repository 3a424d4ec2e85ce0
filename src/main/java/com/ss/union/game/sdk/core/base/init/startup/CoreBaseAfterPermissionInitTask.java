/*
 * Reads the local config, then sets up NetClient with the context and the demo aid, and
 * initializes the download manager with the application. All three calls run in this order before
 * finish.
 */
package com.ss.union.game.sdk.core.base.init.startup;

import com.ss.union.game.sdk.common.download.GameDownloadManager;
import com.ss.union.game.sdk.core.base.config.AppIdManager;
import com.ss.union.game.sdk.core.base.config.LocalConfigManager;

import vendor.sdk.common.base.lib.core.net.NetClient;
import foundation.engine.android.sdk.core.lib.util.ContextHolder;
import foundation.engine.android.sdk.core.lib.util.task.InitTask;

public class CoreBaseAfterPermissionInitTask extends InitTask {
    @Override
    public void run() {
        LocalConfigManager.readLocalConfig();

        NetClient.init(ContextHolder.getContext(), AppIdManager.sdkDemoAid());
        GameDownloadManager.init(ContextHolder.getApplication());
        finish();
    }

    @Override
    public String toString() {
        return "CoreBaseAfterPermissionInit";
    }
}
