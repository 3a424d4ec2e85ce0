package com.ss.union.game.sdk.common.ui.floatview;

import android.app.Activity;

/**
 * What FloatViewManager shows: the activity to float over, the view class and its start position.
 */
public class FloatViewOptions {
    final Activity activity;
    final Class<? extends BaseFloatView> viewClass;
    /**
     * Start position in pixels from the top-left, 0 when not set. It is ignored when the view has
     * a PositionHolder.
     */
    int x;
    int y;

    public FloatViewOptions(Activity activity, Class<? extends BaseFloatView> viewClass) {
        this.activity = activity;
        this.viewClass = viewClass;
    }

    public FloatViewOptions setX(int x) {
        this.x = x;
        return this;
    }

    public FloatViewOptions setY(int y) {
        this.y = y;
        return this;
    }
}
