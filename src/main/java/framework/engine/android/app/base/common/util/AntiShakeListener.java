/*
 * Wraps a click listener and forwards a click only if at least 500 ms of wall-clock time have
 * passed since the last forwarded one.
 */
package framework.engine.android.app.base.common.util;

import android.view.View;

/**
 * Drops clicks that follow the previous accepted click too closely.
 */
public class AntiShakeListener implements View.OnClickListener {

    private static final long INTERVAL_MS = 500;

    private final View.OnClickListener listener;
    /**
     * Starts at 0, so the first click always passes.
     */
    private long lastClickTime;

    public AntiShakeListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < INTERVAL_MS) {
            // Dropped clicks leave lastClickTime unchanged: accepted at 0 ms, dropped at 300,
            // accepted at 600.
            return;
        }
        lastClickTime = now;
        listener.onClick(v);
    }
}
