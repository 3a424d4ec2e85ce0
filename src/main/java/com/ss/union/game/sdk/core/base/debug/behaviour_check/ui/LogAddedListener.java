package com.ss.union.game.sdk.core.base.debug.behaviour_check.ui;

import com.ss.union.game.sdk.core.base.c.a.logupload.BehaviorLogEntry;
import com.ss.union.game.sdk.core.base.c.a.logupload.BehaviorLogReporter;

/**
 * Keeps the panel's log list in step with the reporter.
 */
final class LogAddedListener implements BehaviorLogReporter.BehaviorLogListener {
    final BCFloatView view;

    LogAddedListener(BCFloatView view) {
        this.view = view;
    }

    @Override
    public void onStart() {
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
        view.logAdapter.removeItem(index);
        view.requestRefresh();
    }
}
