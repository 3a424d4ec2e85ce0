/*
 * Static coordinator for behaviour checking. init() registers an SDK init callback, which may call
 * startBehaviourCheck. That runs BehaviourCheckRunner off the main thread. checkActivity polls the
 * top activity every second until it finds one whose class name matches no excluded entry, then
 * hands it to the listener. The exclusion list is shared with FloatViewLifecycleCallback.
 */
package com.ss.union.game.sdk.core.base.debug.behaviour;

import android.app.Activity;

import com.ss.union.game.sdk.common.ui.floatview.FloatViewOptions;
import com.ss.union.game.sdk.core.base.debug.behaviour_check.ui.BCFloatView;
import com.ss.union.game.sdk.core.base.init.provider.SdkInitializer;

import foundation.engine.android.sdk.core.lib.util.ActivityTracker;
import foundation.engine.android.sdk.core.lib.util.MainThreadExecutor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

public class BehaviourCheckManager {
   public static final String TAG = "LGBehaviourCheck";
   /**
    * Set only by BehaviourCheckInitCallback and never reset.
    */
   static boolean initialized;
   /**
    * Entries are substrings of activity class names, not exact names.
    */
   private static List<String> excludedActivities = new ArrayList<>();

   public BehaviourCheckManager() {
   }

   public static boolean isInitialized() {
      return initialized;
   }

   static void startBehaviourCheck() {
      // Each call creates a new single-thread executor for the runner.
      Executors.newSingleThreadExecutor().execute(new BehaviourCheckRunner());
   }

   /**
    * The splash package is excluded before the first check, so the float view waits until a splash
    * screen has left the top.
    */
   static void registerExcludedActivities() {
      addExcludedActivity("com.ss.union.game.sdk.core.splashEffect");
      checkActivity(new BehaviourActivityListener());
   }

   static void checkActivity(ActivityCallback listener) {
      Activity activity = ActivityTracker.getTopActivity();
      // Example: a top class under com.ss.union.game.sdk.core.splashEffect matches the excluded
      // entry, so a retry is posted in 1000 ms. There is no retry limit.
      if (activity != null && !isExcludedActivity(activity.getComponentName().getClassName())) {
         listener.onActivityReady(activity);
      } else {
         MainThreadExecutor.postDelayed(new ActivityCheckTask(listener), 1000);
      }

   }

   static FloatViewOptions createFloatView(Activity activity, int initX, int initY) {
      // Builds options for a BCFloatView anchored to the activity at the given position; callers
      // pass 0,0.
      return (new FloatViewOptions(activity, BCFloatView.class)).setX(initX).setY(initY);
   }

   public static void init() {
      SdkInitializer.addInitCallback(new BehaviourCheckInitCallback());
   }

   private static void addExcludedActivity(String className) {
      // Duplicate entries are ignored.
      if (!excludedActivities.contains(className)) {
         excludedActivities.add(className);
      }
   }

   /**
    * Matching is by substring, so one entry excludes every class whose name contains it. An empty
    * list excludes nothing.
    */
   static boolean isExcludedActivity(String className) {
      for(int i = 0; i < excludedActivities.size(); ++i) {
         String excluded = excludedActivities.get(i);
         if (className.contains(excluded)) {
            return true;
         }
      }

      return false;
   }

   interface ActivityCallback {
      void onActivityReady(Activity activity);
   }
}
