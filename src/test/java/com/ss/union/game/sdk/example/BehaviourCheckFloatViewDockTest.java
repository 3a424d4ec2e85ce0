/*
 * Checks where the debug float view sits by reading the WindowManager layout params of its window.
 * After launch it must sit flush with the right edge, meaning x plus measured width equals the
 * screen width, both when expanded and after the error layout collapses it. drag() sends a down,
 * two moves and an up through dispatchTouchEvent, then drains the main looper so the docking runs.
 * A second activity is then built and must get its own float view at the same place and still
 * collapsed. Finally, a drag towards the left edge docks that view at x = 0.
 */
package com.ss.union.game.sdk.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import backend.SdkBackendServer;

/**
 * Debug build: the float view docks on the right, collapses from its error count, docks to the
 * nearer edge when dragged, and the next activity gets it where it was left.
 */
@RunWith(RobolectricTestRunner.class)
public class BehaviourCheckFloatViewDockTest {

    @Before
    public void setUp() throws Exception {
        ExampleHost.writeThirdParamsConfig(BehaviourCheckFloatViewTest.DEBUG_CONFIG);
    }

    private static WindowManager.LayoutParams params(View floatView) {
        // The float view is added through the window manager, so its params hold its screen
        // position.
        return (WindowManager.LayoutParams) floatView.getLayoutParams();
    }

    private static void touch(View view, int action, int x, int y) {
        // All events share one timestamp, and each is recycled after dispatch because obtain takes
        // it from a pool.
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Drags from a point inside the view by (dx, dy) in two moves and releases. */
    private static void drag(View floatView, int dx, int dy) {
        // Starts five pixels inside the top-left corner so that the down lands on the view.
        int x = params(floatView).x + 5;
        int y = params(floatView).y + 5;
        touch(floatView, MotionEvent.ACTION_DOWN, x, y);
        // A half-way move comes first, so the drag spans more than one move step.
        touch(floatView, MotionEvent.ACTION_MOVE, x + dx / 2, y + dy / 2);
        touch(floatView, MotionEvent.ACTION_MOVE, x + dx, y + dy);
        touch(floatView, MotionEvent.ACTION_UP, x + dx, y + dy);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void floatViewDocksDragsToTheNearerEdgeAndFollowsToTheNextActivity() throws Exception {
        SdkBackendServer server = ExampleHost.startBackend(false);
        try {
            final Activity game = BehaviourCheckFloatViewTest.launchToFloatView();
            ShadowLooper.idleMainLooper();
            View floatView = BehaviourCheckFloatViewTest.floatView(game);
            View group = BehaviourCheckFloatViewTest.find(floatView, "lg_detection_float_view_group");
            int width = game.getResources().getDisplayMetrics().widthPixels;
            assertEquals(View.VISIBLE, group.getVisibility());
            // Docked right: for example, a width of 480 with a measured width of 60 gives x = 420.
            assertEquals(width, params(floatView).x + floatView.getMeasuredWidth());

            // Clicking the error layout collapses the group, and the right edge stays flush.
            BehaviourCheckFloatViewTest.find(floatView, "lg_bc_error_layout").performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(View.GONE, group.getVisibility());
            assertEquals(width, params(floatView).x + floatView.getMeasuredWidth());

            // Dragged down on the right side it stays docked right, collapsed.
            int y = params(floatView).y;
            // Released on the right half, x snaps back to the right edge while y keeps the
            // 40-pixel drop.
            drag(floatView, 0, 40);
            assertEquals(width, params(floatView).x + floatView.getMeasuredWidth());
            assertEquals(y + 40, params(floatView).y);

            // A new activity started after the drag must get the float view with the same x, y and
            // collapsed state.
            Activity next = Robolectric.buildActivity(android.app.Activity.class).setup().get();
            ShadowLooper.idleMainLooper();
            View nextView = BehaviourCheckFloatViewTest.floatView(next);
            assertNotNull(nextView);
            assertEquals(width, params(nextView).x + nextView.getMeasuredWidth());
            assertEquals(y + 40, params(nextView).y);
            assertEquals(View.GONE, BehaviourCheckFloatViewTest.find(nextView, "lg_detection_float_view_group").getVisibility());

            // Released on the left half it docks to the left edge.
            drag(nextView, 10 - params(nextView).x, 0);
            // dx = 10 - x puts the touch at screen x = x + 5 + 10 - x = 15, on the left half; for
            // example, from x = 420 the drag is -410, and x becomes 0.
            assertEquals(0, params(nextView).x);
            assertEquals(y + 40, params(nextView).y);
        } finally {
            server.stop();
        }
    }
}
