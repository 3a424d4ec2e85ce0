/*
 * Puts a DragLayout in its own application window over an activity. attach sets things up in a
 * fixed order: window manager and screen size, the DragLayout, the position holder,
 * initWindowParams, the subclass's initContentView, then the start position, addView and onShown.
 * During a drag, DragLayout calls onMove, which shifts the window and saves the new spot in the
 * position holder through updateLayout. When the finger lifts it calls onSnapToEdge, where a
 * subclass can use moveToX. detach removes the window at once.
 */
package com.ss.union.game.sdk.common.ui.floatview;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * A view in its own window over an activity. Subclasses fill contentLayout and react to drags:
 * onMove while the finger moves, onSnapToEdge when it lifts.
 */
public abstract class BaseFloatView {
    protected Context context;
    protected DragLayout contentLayout;
    /**
     * Display metrics in pixels, read once in attach.
     */
    protected int screenWidth;
    protected int screenHeight;
    protected WindowManager.LayoutParams layoutParams;
    private WindowManager windowManager;
    /**
     * Set only when the subclass returns one; while set, its stored position wins over the x and y
     * given to attach and is rewritten on every updateLayout.
     */
    private PositionHolder positionHolder;

    /**
     * A holder to keep the position in, or null to keep none.
     */
    protected abstract PositionHolder createPositionHolder();

    protected abstract void initContentView();

    protected void initWindowParams() {
        layoutParams = new WindowManager.LayoutParams();
        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        layoutParams.format = PixelFormat.TRANSLUCENT;
        // The game keeps the keys and every touch outside the view.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
    }

    public void onShown() {
    }

    public void onMove(int x, int y, int dx, int dy) {
        // dx and dy are the finger's movement since the last event, so the window follows the
        // finger; x and y go unused here and are left to subclasses.
        layoutParams.x += dx;
        layoutParams.y += dy;
        updateLayout();
    }

    public void onSnapToEdge(int x, int y) {
    }

    protected void moveToX(int x) {
        layoutParams.x = x;
        updateLayout();
    }

    /**
     * Needs attach to have run first, since windowManager and contentLayout are null before it.
     */
    protected void updateLayout() {
        windowManager.updateViewLayout(contentLayout, layoutParams);
        if (positionHolder != null) {
            positionHolder.setX(layoutParams.x);
            positionHolder.setY(layoutParams.y);
        }
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    final void attach(Activity activity, int x, int y) {
        context = activity;
        windowManager = activity.getWindowManager();
        screenWidth = getScreenWidth(activity);
        screenHeight = getScreenHeight(activity);
        contentLayout = new DragLayout(activity, this);
        positionHolder = createPositionHolder();
        initWindowParams();
        initContentView();
        // The holder's position replaces the arguments, so a saved spot survives a new attach;
        // e.g. a holder at (0, 300) ignores the x and y passed in.
        layoutParams.x = positionHolder != null ? positionHolder.getX() : x;
        layoutParams.y = positionHolder != null ? positionHolder.getY() : y;
        windowManager.addView(contentLayout, layoutParams);
        onShown();
    }

    final void detach() {
        // removeViewImmediate takes the window down synchronously.
        windowManager.removeViewImmediate(contentLayout);
    }

    /**
     * The window's root. While sliding is enabled a move past the touch slop becomes a drag of the
     * window, even when it starts on a child; otherwise the children keep their touches.
     */
    public static class DragLayout extends FrameLayout {
        private final BaseFloatView owner;
        private final int touchSlop;
        private boolean slideEnabled = true;
        private boolean dragging;
        private float downX;
        private float downY;
        private float lastX;
        private float lastY;

        DragLayout(Context context, BaseFloatView owner) {
            super(context);
            this.owner = owner;
            this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        public void setSlideEnabled(boolean slideEnabled) {
            this.slideEnabled = slideEnabled;
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                // Interception is always checked on ACTION_DOWN, so the start point is recorded
                // here even when a child takes the touch.
                downX = lastX = event.getRawX();
                downY = lastY = event.getRawY();
                dragging = false;
            } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && slideEnabled
                    && (Math.abs(event.getRawX() - downX) > touchSlop || Math.abs(event.getRawY() - downY) > touchSlop)) {
                // Slop is measured from the down point on each axis separately; with a slop of 8,
                // a 10px horizontal move starts the drag, and from then on events go to
                // onTouchEvent.
                dragging = true;
            }
            return dragging;
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    if (slideEnabled) {
                        dragging = true;
                        // Raw screen coordinates are used because the window moves with the
                        // finger, so view-local ones would shift under it. On the first move after
                        // an intercept, lastX still holds the down point, so the window also
                        // covers the distance moved before the slop was passed: down at 100, first
                        // handled move at 112 gives dx 12.
                        owner.onMove((int) event.getRawX(), (int) event.getRawY(),
                                (int) (event.getRawX() - lastX), (int) (event.getRawY() - lastY));
                        lastX = event.getRawX();
                        lastY = event.getRawY();
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // A tap with no move leaves dragging false, so the window snaps only after a
                    // drag; on an area no child handles, any move starts one, without slop.
                    if (dragging) {
                        owner.onSnapToEdge((int) event.getRawX(), (int) event.getRawY());
                    }
                    dragging = false;
                    break;
                default:
                    break;
            }
            // Consuming every event, including a down no child took, keeps the rest of that
            // gesture coming here.
            return true;
        }
    }
}
