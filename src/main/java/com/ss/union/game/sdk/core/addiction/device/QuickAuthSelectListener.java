/*
 * Activity callback behind registerQuickAuth: when the device supports Dy authorization it tracks
 * the event and shows the quick-auth dialog, otherwise it continues with checkDeviceAntiAddiction.
 */
package com.ss.union.game.sdk.core.addiction.device;

import android.app.Activity;

import com.ss.union.game.sdk.core.base.config.preference.GameOptionPreferences;
import com.ss.union.game.sdk.core.base.third.OauthManager;
import com.ss.union.game.sdk.core.base.third.ui.DyQuickAuthSelectFragment;
import com.ss.union.game.sdk.core.realName.tracking.RealNameTracker;

import foundation.engine.android.sdk.core.lib.util.ActivityTracker;

class QuickAuthSelectListener implements ActivityTracker.ActivityCallback {
    final DeviceAntiAddictionController controller;

    QuickAuthSelectListener(DeviceAntiAddictionController controller) {
        this.controller = controller;
    }

    @Override
    public void onActivity(Activity activity) {
        if (OauthManager.init().isSupportDouYinAuthorization(activity)) {
            RealNameTracker.showDouyinAuthWindow();
            // The dialog text comes from the identify style config, and the activity is handed to
            // DyAuthSelectCallbackImpl so the Dy real-name call can use it after the choice.
            DyQuickAuthSelectFragment.show(
                    GameOptionPreferences.OptionApplier.IdentifyConfig.IdentifyStyleConfig.getDialogText(),
                    new DyAuthSelectCallbackImpl(this, activity)
            );
        } else {
            controller.checkDeviceAntiAddiction();
        }
    }
}
