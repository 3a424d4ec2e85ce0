/*
 * Runs once a non-excluded top activity is found. It shows the behaviour-check float view at 0,0,
 * registers a lifecycle callback that adds the view to activities created later, and reports that
 * the window was shown.
 */
package com.ss.union.game.sdk.core.base.debug.behaviour;

import android.app.Activity;

import com.ss.union.game.sdk.common.ui.floatview.FloatViewManager;
import com.ss.union.game.sdk.core.base.c.a.detection.DetectionToolReporter;

import foundation.engine.android.sdk.core.lib.util.ActivityTracker;

final class BehaviourActivityListener implements BehaviourCheckManager.ActivityCallback {
   @Override
   public void onActivityReady(Activity activity) {
      FloatViewManager.getInstance().show(BehaviourCheckManager.createFloatView(activity, 0, 0));
      activity.getComponentName().getClassName();
      // Each call registers another callback, so this should run once per check session.
      ActivityTracker.registerCallback(new FloatViewLifecycleCallback(this));
      DetectionToolReporter.reportWindowShown();
   }
}
