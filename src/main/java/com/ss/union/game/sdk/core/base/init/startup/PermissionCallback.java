/*
 * Receives the permission request result and hands it to PermissionInit, which posts the task's
 * finish. It then closes the ignored-time window that checkPermissions opened under the same
 * TIMING_TAG.
 */
package com.ss.union.game.sdk.core.base.init.startup;

import com.ss.union.game.sdk.core.base.init.callback.LGRequestPermissionCallback;

import foundation.engine.android.sdk.core.lib.util.timing.tracker.TimeTracker;

import java.util.List;

class PermissionCallback implements LGRequestPermissionCallback {

    final PermissionInit owner; //持有外部类引用

    PermissionCallback(PermissionInit owner) {
        this.owner = owner; //注入外部类引用
    }

    @Override
    public void onRequestPermissionResult(List<String> granted, List<String> denied) {
        owner.onPermissionsResult(granted, denied);
        TimeTracker.getInstance().endIgnore(PermissionInit.TIMING_TAG);
    }
}
