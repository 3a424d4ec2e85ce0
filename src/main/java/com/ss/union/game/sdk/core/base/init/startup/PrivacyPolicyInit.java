/*
 * Init task that fetches the init config, decides on the privacy dialog, and finishes once the
 * dialog completes or is not needed. execute sends the request, and PrivacyConfigCallback calls
 * back into handlePrivacyConfig or proceedAfterPrivacy. If no activity is on top, the dialog waits
 * for one. Each completed path ends in PrivacyPassTask.
 */
package com.ss.union.game.sdk.core.base.init.startup;

import android.app.Activity;

import com.ss.union.game.sdk.core.base.config.AppIdManager;
import com.ss.union.game.sdk.core.base.config.ConfigManager;
import com.ss.union.game.sdk.core.base.constant.LGUris;
import com.ss.union.game.sdk.core.base.debug.automatic_detection.LGDetectionManager;
import com.ss.union.game.sdk.core.base.debug.automatic_detection.constants.LGDetectionConstant;

import vendor.sdk.common.base.lib.core.net.NetClient;
import foundation.engine.android.sdk.core.lib.util.ActivityTracker;
import foundation.engine.android.sdk.core.lib.util.AppInfoUtils;
import foundation.engine.android.sdk.core.lib.util.MainThreadExecutor;
import support.common.lib.core.base.shared.util.SpUtils;
import foundation.engine.android.sdk.core.lib.util.task.InitTask;

public class PrivacyPolicyInit extends InitTask {
    private static final String INIT_CONFIG_PATH = LGUris.path("/game_sdk/light_game/init_config");

    void handlePrivacyConfig(boolean isUsePrivacyPopup) {
        if (isUsePrivacyPopup) {
            showPrivacyDialog();
        } else {
            //弹窗未发生时, 也需要回调，
            proceedAfterPrivacy();
        }
    }

    /**
     * Reports a privacy detection with state PASS, then enqueues the init config request with
     * platform, package, app version, SDK version and app id. The response drives the rest of the
     * task.
     */
    private void showPrivacyDetection() {
        LGDetectionManager.getDetectionApi().detection(LGDetectionConstant.DetectionType.PRIVACY, "隐私弹窗调用，检测未通过", LGDetectionConstant.DetectionState.PASS);
        NetClient.newRequest(INIT_CONFIG_PATH)
                .addParam("device_platform", "android")
                .addParam("package", ConfigManager.PackageConfig.getPackageName())
                .addParam("version_name", AppInfoUtils.getVersionName())
                .addNumberParam("version_code", AppInfoUtils.getVersionCode())
                .addParam("sdk_version", "3020")
                .addParam("app_id", AppIdManager.lgAppID())
                .enqueue(new PrivacyConfigCallback(this));
    }

    private void registerActivityCallback() {
        ActivityTracker.registerCallback(new PrivacyActivityCallback(this));
    }

    /**
     * Posting runs the finish on the main thread, whichever thread calls this.
     */
    final void proceedAfterPrivacy() {
        MainThreadExecutor.post(new PrivacyPassTask(this));
    }

    /**
     * Reads the agreement flag from the lg_init_config preferences. A missing key or any thrown
     * error counts as not agreed.
     */
    final boolean isPrivacyAgreed() {
        try {
            return SpUtils.getSp("lg_init_config").getBoolean("key_is_agree_privacy_policy", false);
        } catch (Throwable ignore) {
        }
        return false;
    }


    public void showPrivacyDialog() {
        Activity currentActivity = ActivityTracker.getTopActivity();
        // With no activity on top yet, this waits for the next created activity and retries from
        // PrivacyActivityCallback instead of showing the dialog now.
        if (currentActivity == null) {
            registerActivityCallback();
            return;
        }

        MainThreadExecutor.post(new PrivacyDialogTask(this));
    }

    @Override
    public void execute() {
        showPrivacyDetection();
    }

    @Override
    public String toString() {
        return "PrivacyPolicyInit";
    }


}
