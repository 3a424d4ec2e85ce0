package com.ss.union.game.sdk.core.base.init.fragment;

import android.view.View;

/**
 * Retry on the no-network page: the page closes once the caller's handler says it may.
 */
class RetryClickListener implements View.OnClickListener {
    final NoNetworkFragment fragment;

    RetryClickListener(NoNetworkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // If canDismiss returns false the page stays open and can be retried.
        if (fragment.callback.canDismiss()) {
            fragment.close();
        }
    }
}
