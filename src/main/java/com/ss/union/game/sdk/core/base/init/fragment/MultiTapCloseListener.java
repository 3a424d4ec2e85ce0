package com.ss.union.game.sdk.core.base.init.fragment;

import android.os.SystemClock;
import android.view.View;

import java.util.Arrays;

/**
 * Closes the no-network page after clickCount taps that fall within windowMillis.
 */
class MultiTapCloseListener implements View.OnClickListener {
    final NoNetworkFragment fragment;
    private final long[] clickTimes;
    private final long windowMillis;
    private int next;

    MultiTapCloseListener(NoNetworkFragment fragment, int clickCount, long windowMillis) {
        this.fragment = fragment;
        // clickCount must be at least 1; a zero-length array fails on the first tap.
        this.clickTimes = new long[clickCount];
        this.windowMillis = windowMillis;
    }

    @Override
    public void onClick(View v) {
        long now = SystemClock.uptimeMillis();
        clickTimes[next] = now;
        next = (next + 1) % clickTimes.length;
        // clickTimes[next] is now the oldest of the last clickCount taps (0 until that many came).
        if (clickTimes[next] != 0 && now - clickTimes[next] <= windowMillis) {
            // Cleared so the next close needs a whole new run of taps. With clickCount 5 and
            // windowMillis 2000, a fifth tap within 2000 ms of the first closes.
            Arrays.fill(clickTimes, 0);
            fragment.close();
        }
    }
}
