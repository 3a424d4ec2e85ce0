/*
 * A Runnable posted by checkActivity's 1000 ms retry. It reruns the check for the same listener
 * and swallows exceptions, and any exception ends the retry chain.
 */
package com.ss.union.game.sdk.core.base.debug.behaviour;

final class ActivityCheckTask implements Runnable {
   final BehaviourCheckManager.ActivityCallback listener;

   ActivityCheckTask(BehaviourCheckManager.ActivityCallback listener) {
      this.listener = listener;
   }

   @Override
   public void run() {
      try {
         BehaviourCheckManager.checkActivity(this.listener);
      } catch (Exception e) {
      }

   }
}
