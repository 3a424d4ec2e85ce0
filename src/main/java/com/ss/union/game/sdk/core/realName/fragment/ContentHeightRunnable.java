package com.ss.union.game.sdk.core.realName.fragment;

import android.view.View;
import android.view.ViewGroup;

/**
 * Caps the reminder's scroll area at maxHeight once the text is measured; the shadow below it
 * shows only when the text is taller than the cap, that is when there is more to scroll to.
 */
class ContentHeightRunnable implements Runnable {
    final RealNameReminderFragment fragment;
    final int maxHeight;

    ContentHeightRunnable(RealNameReminderFragment fragment, int maxHeight) {
        this.fragment = fragment;
        this.maxHeight = maxHeight;
    }

    @Override
    public void run() {
        // Must run after layout, or the measured height is still 0 and the cap never applies.
        boolean tooTall = fragment.contentText.getMeasuredHeight() > maxHeight;
        ViewGroup.LayoutParams params = fragment.scrollView.getLayoutParams();
        // E.g. text 500px high with maxHeight 300: the area is 300 and the shadow shows.
        params.height = tooTall ? maxHeight : ViewGroup.LayoutParams.WRAP_CONTENT;
        fragment.scrollView.setLayoutParams(params);
        fragment.shadowImage.setVisibility(tooTall ? View.VISIBLE : View.GONE);
    }
}
