/*
 * Attaches one float view per activity and detaches it when that activity is destroyed. show
 * builds the view class by reflection, stores it in the activity map, then attaches it. The
 * destroy callback is registered once, on the first show, and removes each destroyed activity's
 * view from that same map.
 */
package com.ss.union.game.sdk.common.ui.floatview;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

import foundation.engine.android.sdk.core.lib.util.ActivityTracker;

/**
 * Adds float views to activity windows, one per activity, and removes each when its activity is
 * destroyed.
 */
public class FloatViewManager {
    private static final FloatViewManager INSTANCE = new FloatViewManager();

    private final Map<Activity, BaseFloatView> views = new HashMap<>();
    private boolean listening;

    public static FloatViewManager getInstance() {
        return INSTANCE;
    }

    public void show(FloatViewOptions options) {
        // A repeated show for the same activity does nothing, even with another view class or
        // position.
        if (views.containsKey(options.activity)) {
            return;
        }
        if (!listening) {
            listening = true;
            ActivityTracker.registerCallback(new DestroyCallback());
        }
        BaseFloatView view;
        try {
            view = options.viewClass.newInstance();
        } catch (Exception e) {
            // Construction fails before the map is changed, so a failed show leaves nothing stored
            // for the activity.
            throw new IllegalStateException("float view needs a public no-arg constructor", e);
        }
        views.put(options.activity, view);
        view.attach(options.activity, options.x, options.y);
    }

    private class DestroyCallback extends ActivityTracker.LifecycleCallbacks {
        @Override
        public void onActivityDestroyed(Activity activity) {
            BaseFloatView view = views.remove(activity);
            if (view != null) {
                view.detach();
            }
        }
    }
}
