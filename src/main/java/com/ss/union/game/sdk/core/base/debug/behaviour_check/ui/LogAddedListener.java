/*
 * Each reporter callback updates BCFloatView's logAdapter first and only then calls
 * requestRefresh, so the redraw sees the change.
 */
package com.ss.union.game.sdk.core.base.debug.behaviour_check.ui;

import android.view.View;

import com.ss.union.game.sdk.core.base.c.a.logupload.BehaviorLogEntry;
import com.ss.union.game.sdk.core.base.c.a.logupload.BehaviorLogReporter;

/**
 * Keeps the panel's log list in step with the reporter until the panel's window is removed.
 */
final class LogAddedListener implements BehaviorLogReporter.BehaviorLogListener, View.OnAttachStateChangeListener {
    final BCFloatView view;

    LogAddedListener(BCFloatView view) {
        this.view = view;
    }

    @Override
    public void onStart() {
        // Start changes no items and only asks for a redraw.
        view.requestRefresh();
    }

    @Override
    public void onClear() {
        view.logAdapter.clearItems();
        view.requestRefresh();
    }

    @Override
    public void onLogAdded(BehaviorLogEntry log) {
        view.logAdapter.addItem(log);
        view.requestRefresh();
    }

    @Override
    public void onLogRemoved(int index) {
        // The index goes straight to the adapter, so the adapter must keep the reporter's order
        // for it to remove the right row.
        view.logAdapter.removeItem(index);
        view.requestRefresh();
    }

    @Override
    public void onViewAttachedToWindow(View v) {
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        // Unregistering here stops later reporter callbacks from reaching a view that has left its
        // window.
        BehaviorLogReporter.getInstance().removeListener(this);
    }
}
