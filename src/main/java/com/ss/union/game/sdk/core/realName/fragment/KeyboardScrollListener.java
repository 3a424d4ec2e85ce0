/*
 * Scrolls the fragment's root view up just enough to keep the input above the soft keyboard, and
 * scrolls it back to the top when the keyboard hides. In landscape it keeps the ID-card row clear.
 * In portrait it keeps the whole first child of the root FrameLayout clear and counts the
 * navigation bar as usable height. Any exception while measuring is logged and leaves the scroll
 * unchanged.
 */
package com.ss.union.game.sdk.core.realName.fragment;

import android.view.View;
import android.widget.FrameLayout;

import sdk.ext.android.app.base.common.util.KeyboardUtils;
import sdk.ext.android.app.base.common.util.NavigationBarUtils;
import framework.engine.android.app.base.common.util.ScreenUtils;
import foundation.engine.android.sdk.core.lib.util.log.LogUtils;

class KeyboardScrollListener implements KeyboardUtils.OnKeyboardChangeListener {
    final RealNameFragment fragment;

    KeyboardScrollListener(RealNameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onKeyboardHidden(int keyboardHeight) {
        fragment.rootView.scrollTo(0, 0);
    }

    @Override
    public void onKeyboardShown(int keyboardHeight) {
        try {
            // Only a FrameLayout root with at least one child is adjusted; any other root is left
            // where it is.
            if (fragment.rootView instanceof FrameLayout && ((FrameLayout) fragment.rootView).getChildCount() >= 1) {
                if (fragment.isLandscape()) {
                    int[] location = new int[2];
                    fragment.cardIdLayout.getLocationInWindow(location);
                    int targetY = location[1];
                    // restHeight is the space below the card row. Example: screen height 1080, row
                    // top 700 and row height 120 give 260, so a 400 px keyboard scrolls by 400 -
                    // 260 plus 5 dp of margin.
                    int restHeight = ScreenUtils.getScreenHeight() - targetY - fragment.cardIdLayout.getHeight();
                    if (keyboardHeight > restHeight) {
                        int scrollValue = keyboardHeight - restHeight + ScreenUtils.dp2px(5);
                        fragment.rootView.scrollTo(0, scrollValue);
                    }
                } else {
                    View contentView = ((FrameLayout) fragment.rootView).getChildAt(0);
                    int[] location = new int[2];
                    contentView.getLocationInWindow(location);
                    int targetY = location[1];
                    // Portrait adds the navigation bar height to the space and measures from the
                    // bottom of the content view instead of the card row.
                    int restHeight = ScreenUtils.getScreenHeight() + NavigationBarUtils.getNavigationBarHeight() - targetY - contentView.getHeight();
                    if (keyboardHeight > restHeight) {
                        int scrollValue = keyboardHeight - restHeight + ScreenUtils.dp2px(5);
                        fragment.rootView.scrollTo(0, scrollValue);
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.log("adjust rootView height exception : " + e);
        }
    }
}
