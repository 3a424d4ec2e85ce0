/*
 * Close button handler that cancels real-name verification with code -1004, reports the close
 * together with the bundle type, and closes the screen.
 */
package com.ss.union.game.sdk.core.realName.fragment;

import android.view.View;

import com.ss.union.game.sdk.core.realName.tracking.RealNameTracker;

class ExitClickListener implements View.OnClickListener {
    final RealNameFragment fragment;

    ExitClickListener(RealNameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Passing true makes handleFailure notify RealNameManagerImpl and the callback before the
        // tracker report below.
        fragment.handleFailure(-1004, true);
        RealNameTracker.reportCloseClick(fragment.bundleType);
        fragment.close();
    }
}
