package com.ss.union.game.sdk.core.base.debug.behaviour_check.ui;

import android.widget.AbsListView;

/**
 * When a scroll settles, the list follows new logs again only if its last row is in view.
 */
final class ListScrollListener implements AbsListView.OnScrollListener {
    final BCFloatView view;

    ListScrollListener(BCFloatView view) {
        this.view = view;
    }

    @Override
    public void onScrollStateChanged(AbsListView listView, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE) {
            // Checked only once scrolling is idle, so a fling in progress does not flip it. An
            // empty list (count 0, last position -1) counts as being at the end.
            view.attached = listView.getLastVisiblePosition() >= listView.getCount() - 1;
        }
    }

    @Override
    public void onScroll(AbsListView listView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
