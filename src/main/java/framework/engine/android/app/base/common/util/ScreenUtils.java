/*
 * Converts dp to pixels and reads screen size and orientation from the display metrics of the
 * context held by ContextHolder, which must be set first; expandTouchArea reuses dp2px.
 */
package framework.engine.android.app.base.common.util;

import android.content.res.Configuration;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.TouchDelegate;
import android.view.View;

import foundation.engine.android.sdk.core.lib.util.ContextHolder;

/**
 * Screen size and density helpers based on the application context.
 */
public class ScreenUtils {

    private static DisplayMetrics metrics() {
        return ContextHolder.getContext().getResources().getDisplayMetrics();
    }

    public static int dp2px(float dp) {
        // Adding 0.5 before truncating rounds to nearest: 10 dp at density 2.75 is 27.5, giving
        // 28.
        return (int) (dp * metrics().density + 0.5f);
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getWidth() {
        return getScreenWidth();
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }

    public static boolean isLandscape() {
        return ContextHolder.getContext().getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Grows the view's touch area by the given dp on each side, through its parent.
     */
    public static void expandTouchArea(final View view, final int dp) {
        // The view must already have a View parent, otherwise this cast or the post below fails.
        final View parent = (View) view.getParent();
        // Posted so the hit rect is read after the parent has laid the view out.
        parent.post(new Runnable() {
            @Override
            public void run() {
                Rect rect = new Rect();
                view.getHitRect(rect);
                int px = dp2px(dp);
                rect.left -= px;
                rect.top -= px;
                rect.right += px;
                rect.bottom += px;
                // A parent holds one delegate, so expanding another child of the same parent
                // replaces this one.
                parent.setTouchDelegate(new TouchDelegate(rect, view));
            }
        });
    }
}
