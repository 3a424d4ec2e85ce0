/*
 * Forwards each configuration change this view receives to at most one listener, after the
 * superclass has handled it. With no listener set, only FrameLayout sees the change.
 */
package com.ss.union.game.sdk.core.base.debug.automatic_detection.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A FrameLayout that passes its configuration changes, such as a screen rotation, to a listener.
 */
public class LGScreenOrientationFrameLayout extends FrameLayout {
    /**
     * Only one listener is held: setting another replaces it, and setting null turns forwarding
     * off.
     */
    private ScreenOrientationListener screenOrientationListener;

    /**
     * The three constructors mirror FrameLayout's, so the view can be built in code or inflated
     * from XML.
     */
    public LGScreenOrientationFrameLayout(Context context) {
        super(context);
    }

    public LGScreenOrientationFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LGScreenOrientationFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScreenOrientationListener(ScreenOrientationListener listener) {
        this.screenOrientationListener = listener;
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        // The superclass runs first, so the layout's own handling is done before the listener sees
        // the new configuration.
        super.onConfigurationChanged(newConfig);
        if (screenOrientationListener != null) {
            screenOrientationListener.onConfigurationChanged(newConfig);
        }
    }

    public interface ScreenOrientationListener {
        void onConfigurationChanged(Configuration configuration);
    }
}
