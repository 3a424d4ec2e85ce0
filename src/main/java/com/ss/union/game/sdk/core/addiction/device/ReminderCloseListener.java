/*
 * Close handler for the link-tips reminder: it sets realNameShown so the auto real-name window is
 * skipped, then resumes checkDeviceAntiAddiction.
 */
package com.ss.union.game.sdk.core.addiction.device;

import com.ss.union.game.sdk.core.realName.callback.LGRealNameReminderCallback;

class ReminderCloseListener implements LGRealNameReminderCallback {
    final DeviceRealNameCallback owner;

    ReminderCloseListener(DeviceRealNameCallback owner) {
        this.owner = owner;
    }

    @Override
    public void close() {
        owner.controller.realNameShown = true;
        owner.controller.checkDeviceAntiAddiction();
    }
}
