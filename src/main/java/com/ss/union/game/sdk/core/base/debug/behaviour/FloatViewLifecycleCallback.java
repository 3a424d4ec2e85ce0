/*
 * Registered by BehaviourActivityListener. It adds a fresh float view at 0,0 to every activity
 * created afterwards whose class name does not match the exclusion list.
 */
package com.ss.union.game.sdk.core.base.debug.behaviour;

import android.app.Activity;
import android.os.Bundle;

import com.ss.union.game.sdk.common.ui.floatview.FloatViewManager;

import foundation.engine.android.sdk.core.lib.util.ActivityTracker;

class FloatViewLifecycleCallback extends ActivityTracker.LifecycleCallbacks {
   final BehaviourActivityListener owner;

   FloatViewLifecycleCallback(BehaviourActivityListener owner) {
      this.owner = owner;
   }

   @Override
   public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
      // The parent handling runs before the float view is considered.
      super.onActivityCreated(activity, savedInstanceState);
      String cls = activity.getComponentName().getClassName();
      if (!BehaviourCheckManager.isExcludedActivity(cls)) {
         FloatViewManager.getInstance().show(BehaviourCheckManager.createFloatView(activity, 0, 0));
      }

   }
}
