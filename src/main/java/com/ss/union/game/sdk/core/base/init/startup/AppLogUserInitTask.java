/*
 * Waits for AppLog ids before finishing. run only registers an AppLogIdListener. When an id change
 * arrives, that listener makes this task sync real-name data and notify VAppManager, then finishes
 * it.
 */
package com.ss.union.game.sdk.core.base.init.startup;

import com.ss.union.game.sdk.core.applog.AppLogManager;
import com.ss.union.game.sdk.core.base.account.model.User;
import com.ss.union.game.sdk.core.base.user.SdkSwitches;
import com.ss.union.game.sdk.core.realName.storage.RealNameSpStorage.DeviceIdentifyStore;
import com.ss.union.game.sdk.core.realName.reporter.RealNameReporter;
import com.ss.union.game.sdk.core.vapp.VAppManager;

import foundation.engine.android.sdk.core.lib.util.task.InitTask;

public class AppLogUserInitTask extends InitTask {
    @Override
    public void run() {
        AppLogManager.getInstance().registerIdUpdateListener(new AppLogIdListener(this));
    }

    private void syncRealNameUser() {
        User user = SdkSwitches.getCurrentUser();
        // A current user is synced by user; without one, only the stored device adult flag is
        // sent.
        if (user != null) {
            RealNameReporter.syncUser(user);
        } else {
            RealNameReporter.syncDevice(DeviceIdentifyStore.isDeviceAdult());
        }
    }

    final void onAppLogIdChanged(String did, String iid) {
        this.syncRealNameUser();
        VAppManager.onAppLogReady();
    }

    @Override
    public String toString() {
        return "AppLogUserInit";
    }
}
