/*
 * Starts behaviour checking the first time SDK init succeeds. Debug builds always start it.
 * Release builds start it only when the loaded BehaviorConfig reports a module hit, and that also
 * registers the config listener, installs CrashGuard and initialises BehaviorLogManager. Init
 * failure does nothing.
 */
package com.ss.union.game.sdk.core.base.debug.behaviour;

import android.util.Log;

import com.ss.union.game.sdk.core.base.config.ConfigManager;
import com.ss.union.game.sdk.core.base.behavior.config.BehaviorConfig;
import com.ss.union.game.sdk.core.base.behavior.config.BehaviorConfigManager;
import com.ss.union.game.sdk.core.base.c.a.crash.CrashGuard;
import com.ss.union.game.sdk.core.base.c.a.logupload.BehaviorLogManager;
import com.ss.union.game.sdk.core.base.utils.LogCoreUtils;
import com.ss.union.game.sdk.core.init.callback.LGSdkInitCallback;

final class BehaviourCheckInitCallback implements LGSdkInitCallback {
   @Override
   public void onInitSuccess(String did, String iid, String ssid, String uuid) {
      // The shared static flag guards against repeated success callbacks. It is set before any
      // work, so a later exception does not allow a second attempt.
      if (!BehaviourCheckManager.initialized) {
         BehaviourCheckManager.initialized = true;

         try {
            if (ConfigManager.AppConfig.isDebug()) {
               BehaviourCheckManager.startBehaviourCheck();
            } else {
               // Release path: the loaded config is logged before the hit check decides whether
               // anything starts.
               BehaviorConfig config = BehaviorConfigManager.loadConfig();
               LogCoreUtils.logBehaviorCheckRelease("当前使用配置 " + config.toString());
               if (config.isModuleHit()) {
                  LogCoreUtils.logBehaviorCheckRelease("命中灰度，开始初始化");
                  BehaviourCheckManager.startBehaviourCheck();
                  BehaviorConfigManager.registerListener();
                  CrashGuard.install();
                  BehaviorLogManager.init();
               } else {
                  LogCoreUtils.logBehaviorCheckRelease("未命中灰度");
               }
            }
         } catch (Exception e) {
            LogCoreUtils.logBehaviorCheckRelease("日志回捞初始化失败" + Log.getStackTraceString(e));
         }

      }
   }

   /**
    * The flag stays false here, so a later onInitSuccess can still start checking.
    */
   @Override
   public void onInitFailed(int errCode, String errMsg) {
   }
}
