/*
 * Init task that requests the permissions listed in the lg_permission_request string array, unless
 * currentGameStage() returns 1, in which case it finishes at once. Time spent waiting on the user
 * is marked as ignored under TIMING_TAG. Outside stage 1, the task finishes through a main-thread
 * post.
 */
package com.ss.union.game.sdk.core.base.init.startup;

import com.ss.union.game.sdk.core.base.config.ConfigManager;
import com.ss.union.game.sdk.core.base.init.fragment.PermissionFragment;
import com.ss.union.game.sdk.core.base.utils.LogCoreUtils;

import foundation.engine.android.sdk.core.lib.util.MainThreadExecutor;
import foundation.engine.android.sdk.core.lib.util.ResourceHelper;
import foundation.engine.android.sdk.core.lib.util.task.InitTask;
import foundation.engine.android.sdk.core.lib.util.timing.tracker.TimeTracker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PermissionInit extends InitTask {
    /**
     * PermissionCallback also uses this tag to end the ignore window, so both sides must keep the
     * same value.
     */
    public static final String TIMING_TAG = "CoreInit";

    private void checkPermissions() {
        String[] requestPermissions = ResourceHelper.getStringArray("lg_permission_request", null);
        LogCoreUtils.logPermission("checkPermission: " + Arrays.toString(requestPermissions));
        // A missing or empty array skips both the request and its timing window. It reports two
        // empty lists, so the finish path stays the same.
        if (requestPermissions != null && requestPermissions.length > 0) {
            TimeTracker.getInstance().startIgnore(TIMING_TAG);
            PermissionFragment.request(false, requestPermissions, new PermissionCallback(this));
        } else {
            onPermissionsResult(new ArrayList<String>(), new ArrayList<String>());
        }
    }

    @Override
    public void execute() {
        if (ConfigManager.AppConfig.currentGameStage() == 1) {
            finish();
        } else {
            checkPermissions();
        }
    }

    public void onPermissionsResult(List<String> granted, List<String> denied) {
        MainThreadExecutor.post(new PermissionCheckTask(this));
    }

    @Override
    public String toString() {
        return "PermissionInit";
    }
}
