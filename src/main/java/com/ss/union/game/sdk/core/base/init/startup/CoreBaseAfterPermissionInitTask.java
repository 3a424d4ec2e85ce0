package com.ss.union.game.sdk.core.base.init.startup;

import com.ss.union.game.sdk.common.download.GameDownloadManager;
import com.ss.union.game.sdk.core.base.config.AppIdManager;
import com.ss.union.game.sdk.core.base.config.LocalConfigManager;

import vendor.sdk.common.base.lib.core.net.extra.NetExtraSetup;
import vendor.sdk.common.base.lib.core.net.setup.NetSetup;
import vendor.sdk.common.base.lib.core.util.ContextHolder;
import vendor.sdk.common.base.lib.core.util.task.InitTask;

/**
 * Reads the local config first, since the setup calls that follow take the aid from AppIdManager.
 */
public class CoreBaseAfterPermissionInitTask extends InitTask {
    @Override
    public void run() {
        LocalConfigManager.readLocalConfig();

        NetSetup.init(ContextHolder.getContext(), AppIdManager.sdkDemoAid());
        NetExtraSetup.init(ContextHolder.getContext(), AppIdManager.sdkDemoAid());
        GameDownloadManager.init(ContextHolder.getApplication());
        finish();
    }

    @Override
    public String toString() {
        return "CoreBaseAfterPermissionInit";
    }
}
