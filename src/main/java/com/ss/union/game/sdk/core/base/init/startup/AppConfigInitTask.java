/*
 * Fetches the remote app config with device hints attached. run only sends the request; the task
 * is finished by AppConfigCallback, so it stays pending until the GET request answers.
 */
package com.ss.union.game.sdk.core.base.init.startup;

import com.ss.union.game.sdk.core.base.config.AppIdManager;
import com.ss.union.game.sdk.core.base.config.ConfigManager;
import com.ss.union.game.sdk.core.base.constant.CoreUrls;
import com.ss.union.game.sdk.core.realName.tracking.RealNameTracker;

import vendor.sdk.common.base.lib.core.net.NetClient;
import vendor.sdk.common.base.lib.core.util.DeviceUtils;
import foundation.engine.android.sdk.core.lib.util.task.InitTask;

public class AppConfigInitTask extends InitTask {

    private void loadAppConfig() {
        // Both values use integer division, so remainders are dropped. For example, a memory total
        // of 2147483648 becomes 2048, and a frequency of 1800500 becomes 1800.
        int cpuFreq = DeviceUtils.getCpuFrequency() / 1000;
        long ramMem = DeviceUtils.getTotalMemory() / 1024 / 1024;
        RealNameTracker.reportRewardRequest(ConfigManager.PackageConfig.getPackageName());
        NetClient.get(CoreUrls.URL_CONFIG).putString("sup_record_screen", "1")
                .putNumber("ram_mem", ramMem).putNumber("cpu_freq", cpuFreq).putString("appID", AppIdManager.lgAppID()).execute(new AppConfigCallback(this));
    }

    @Override
    public void run() {
        loadAppConfig();
    }

    @Override
    public String toString() {
        return "AppConfigInit";
    }
}
