/*
 * Runs on the background executor. It loads the error config first and only then posts
 * BehaviourCheckTask, so the checks start after the load has finished.
 */
package com.ss.union.game.sdk.core.base.debug.behaviour;

import com.ss.union.game.sdk.core.base.debug.behaviour_check.common.BehaviourCheckError;

import foundation.engine.android.sdk.core.lib.util.MainThreadExecutor;

final class BehaviourCheckRunner implements Runnable {
   @Override
   public void run() {
      BehaviourCheckError.loadConfig();

      MainThreadExecutor.post(new BehaviourCheckTask(this));
   }
}
