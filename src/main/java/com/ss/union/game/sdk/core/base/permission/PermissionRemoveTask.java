/*
 * Runnable carrying one permission name to PermissionChecker.removeRealPermission when it runs on
 * the main thread.
 */
package com.ss.union.game.sdk.core.base.permission;

class PermissionRemoveTask implements Runnable {
    final PermissionChecker.PermissionInvocationHandler handler;
    /**
     * Kept as Object: the raw first argument of the intercepted call.
     */
    final Object permission;

    PermissionRemoveTask(PermissionChecker.PermissionInvocationHandler handler, Object permission) {
        this.handler = handler;
        this.permission = permission;
    }

    @Override
    public void run() {
        PermissionChecker.removeRealPermission(permission);
    }
}
