/*
 * The check sequence run after the error config has loaded. Debug builds also start float-view
 * activity detection. Lifecycle and version checks always run. Permission checks run only when
 * local config allows them in a debug build.
 */
package com.ss.union.game.sdk.core.base.debug.behaviour;

import com.ss.union.game.sdk.core.base.config.ConfigManager;
import com.ss.union.game.sdk.core.base.config.LocalConfigManager;
import com.ss.union.game.sdk.core.base.debug.behaviour_check.common.AppVersionChecker;
import com.ss.union.game.sdk.core.base.debugtool.behaviour.activity.ActivityLifecycleChecker;
import com.ss.union.game.sdk.core.base.permission.PermissionChecker;

class BehaviourCheckTask implements Runnable {
   final BehaviourCheckRunner owner;

   BehaviourCheckTask(BehaviourCheckRunner owner) {
      this.owner = owner;
   }

   @Override
   public void run() {
      if (ConfigManager.AppConfig.isDebug()) {
         BehaviourCheckManager.registerExcludedActivities();
      }
      ActivityLifecycleChecker.check();
      AppVersionChecker.checkVersion();

      // Both conditions are required. The permissions are loaded before the service is hooked, and
      // the result is reported last.
      if(LocalConfigManager.canPermissionCheck() && ConfigManager.AppConfig.isDebug()) {
         PermissionChecker.loadPermissions();
         PermissionChecker.hookPermissionService();
         PermissionChecker.reportInitResult();
      }
   }
}
