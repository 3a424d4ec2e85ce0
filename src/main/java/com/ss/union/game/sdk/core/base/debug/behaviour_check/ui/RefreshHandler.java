package com.ss.union.game.sdk.core.base.debug.behaviour_check.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.ss.union.game.sdk.core.base.c.a.logupload.BehaviorLogReporter;

/**
 * Redraws the panel's log list and error count; follows the newest log while the list is at its
 * end.
 */
final class RefreshHandler extends Handler {
    /**
     * Only messages with this what are handled, and any others are dropped.
     */
    private static final int MSG_REFRESH = 99;
    final BCFloatView view;

    /**
     * Messages run on the given looper's thread, which must be the thread that owns the panel's
     * views.
     */
    RefreshHandler(BCFloatView view, Looper looper) {
        super(looper);
        this.view = view;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != MSG_REFRESH) {
            return;
        }
        view.logAdapter.notifyDataSetChanged();
        if (view.attached) {
            // The list follows the newest row only while attached, so a user reading older rows is
            // not pulled to the end.
            view.listView.smoothScrollToPosition(view.logAdapter.getCount() - 1);
        }
        // The count is every reportable log from the reporter, not the rows shown in the list.
        view.errorCountView.setText(String.valueOf(BehaviorLogReporter.getInstance().getReportableLogs().size()));
    }
}
