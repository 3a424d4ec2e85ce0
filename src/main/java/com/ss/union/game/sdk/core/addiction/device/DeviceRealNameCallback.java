/*
 * Handles the device real-name lookup started by the controller. Failure goes to
 * checkDeviceAntiAddiction with whatever flags are already cached. Success caches and reports the
 * identify and adult flags, then continues one of three ways. These are the link-tips reminder,
 * whose close re-enters the check; quick auth for an unverified device in game stage 3 when the Dy
 * experiment selects it; or the plain device check.
 */
package com.ss.union.game.sdk.core.addiction.device;

import com.ss.union.game.sdk.core.base.config.ConfigManager;
import com.ss.union.game.sdk.core.base.config.ab_config.SDKAbConfigManager;
import com.ss.union.game.sdk.core.base.config.ab_config.entity.AbConfigEntity;
import com.ss.union.game.sdk.core.base.config.ab_config.entity.ExperimentStatus;
import com.ss.union.game.sdk.core.base.config.ab_config.entity.ExperimentType;
import com.ss.union.game.sdk.core.base.config.ab_config.entity.Group;
import com.ss.union.game.sdk.core.base.third.report.DyRealNameReport;
import com.ss.union.game.sdk.core.base.utils.LogCoreUtils;
import com.ss.union.game.sdk.core.realName.callback.CheckDeviceRealNameCallback;
import com.ss.union.game.sdk.core.realName.entity.CheckDeviceRealNameInfo;
import com.ss.union.game.sdk.core.realName.fragment.RealNameReminderFragment;
import com.ss.union.game.sdk.core.realName.reporter.RealNameReporter;
import com.ss.union.game.sdk.core.realName.storage.RealNameSpStorage;
import com.ss.union.game.sdk.core.realName.tracking.RealNameTracker;

class DeviceRealNameCallback implements CheckDeviceRealNameCallback {
    final DeviceAntiAddictionController controller;

    DeviceRealNameCallback(DeviceAntiAddictionController controller) {
        this.controller = controller;
    }

    @Override
    public void onFail(int errorCode, String errorMsg) {
        LogCoreUtils.logDeviceAntiAddiction("updateDeviceAntiAddiction error , errorCode = " + errorCode + " , errorMsg = " + errorMsg);
        // Nothing is written on failure, so the check decides from the flags already in
        // RealNameSpStorage.
        controller.checkDeviceAntiAddiction();
    }

    @Override
    public void onSuccess(CheckDeviceRealNameInfo info) {
        boolean isRealNameValid = info.is_identify_validated;
        boolean isAdult = info.is_adult;
        LogCoreUtils.logDeviceAntiAddiction("updateDeviceAntiAddiction success , isRealNameValid = " + isRealNameValid + " , isAdult = " + isAdult);
        // Stored before branching because the routes below reach checkDeviceAntiAddiction, which
        // reads them back from storage.
        RealNameSpStorage.DeviceIdentifyStore.setDeviceIdentified(isRealNameValid);
        RealNameSpStorage.DeviceIdentifyStore.setDeviceAdult(isAdult);
        RealNameReporter.report(isAdult);

        if (info.show_link_tips) {
            // In stage 3 the tracker records the adult result and picks the window event by
            // identify_source, with none for other sources; in other stages the second window
            // event is tracked regardless of source.
            if (ConfigManager.AppConfig.currentGameStage() == 3) {
                RealNameTracker.reportDidRealNameResult(isAdult);
                if (info.identify_source == CheckDeviceRealNameInfo.DOU_YIN_REAL_NAME_CONNECTION)
                    RealNameTracker.showDouyinIntercommunicationWindow();
                else if (info.identify_source == CheckDeviceRealNameInfo.OHAYOO_REAL_NAME_CONNECTION)
                    RealNameTracker.showOhayooIntercommunicationWindow();
            } else {
                RealNameTracker.showOhayooIntercommunicationWindow();
            }
            // Closing the reminder sets realNameShown, so the auto real-name window is not offered
            // afterwards.
            RealNameReminderFragment.show(info.link_tips, new ReminderCloseListener(this));
        } else {
            if (ConfigManager.AppConfig.currentGameStage() == 3) {
                // In stage 3 a verified device goes straight to the check; an unverified one gets
                // quick auth only when the experiment status is OPEN and its group is not B.
                if (isRealNameValid) {
                    controller.checkDeviceAntiAddiction();
                } else {
                    AbConfigEntity abConfig = SDKAbConfigManager.getInstance().getAbConfig(ExperimentType.DY_REAL_NAME_EXPERIMENT);
                    if (abConfig.status == ExperimentStatus.OPEN) {
                        Group group = abConfig.group_name;
                        // Groups A and B each send their own report; any other group gets quick
                        // auth with no report.
                        if (Group.A == group) {
                            controller.registerQuickAuth();
                            DyRealNameReport.reportExperimentGroup();
                        } else if (Group.B == group) {
                            controller.checkDeviceAntiAddiction();
                            DyRealNameReport.reportControlGroup();
                        } else {
                            controller.registerQuickAuth();
                        }
                    } else {
                        // 关闭则继续处理防沉迷
                        controller.checkDeviceAntiAddiction();
                    }
                }
            } else {
                controller.checkDeviceAntiAddiction();
            }
        }
    }
}
