/*
 * Runnable posted to the main thread that finishes the owning PermissionInit task.
 */
package com.ss.union.game.sdk.core.base.init.startup;

class PermissionCheckTask implements Runnable {

    final PermissionInit owner; //持有外部类引用

    PermissionCheckTask(PermissionInit owner) {
        this.owner = owner; //注入外部类引用
    }

    @Override
    public void run() {
        owner.finish();
    }
}
