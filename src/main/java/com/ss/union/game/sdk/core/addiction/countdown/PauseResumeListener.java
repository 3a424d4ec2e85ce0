/*
 * Keeps its owner's foreground flag in step with the app's foreground and background events, which
 * CountdownTask checks before letting a countdown expire.
 */
package com.ss.union.game.sdk.core.addiction.countdown;

import android.app.Activity;

import foundation.engine.android.sdk.core.lib.util.ActivityTracker;

class PauseResumeListener implements ActivityTracker.ForegroundListener {
    final AntiAddictionCountdown owner;

    PauseResumeListener(AntiAddictionCountdown owner) {
        this.owner = owner;
    }

    @Override
    public void onForeground(Activity activity) {
        owner.foreground = true;
    }

    @Override
    public void onBackground() {
        owner.foreground = false;
    }
}
