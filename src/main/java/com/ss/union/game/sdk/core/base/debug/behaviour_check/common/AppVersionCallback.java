/*
 * Handler callback passed to DetectionManager.start; on any message it stores the current version
 * name, so later release launches of that version skip the check.
 */
package com.ss.union.game.sdk.core.base.debug.behaviour_check.common;

import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;

final class AppVersionCallback implements Handler.Callback {
    @Override
    public boolean handleMessage(@NonNull Message msg) {
        AppVersionChecker.saveVersion(AppVersionChecker.getCurrentVersion());
        return true;
    }
}
