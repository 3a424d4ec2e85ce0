/*
 * Starts the SDK self-check. It first logs an APPLOG error when the applog scheme from
 * AppIdManager differs from the one in the app config, and then asks the detection API for a
 * report. InitDetectionCallback handles that report and notifies the caller's callback.
 */
package com.ss.union.game.sdk.core.base.detection.callback;

import android.os.Handler;

import com.ss.union.game.sdk.core.base.c.a.logupload.BehaviorLogReporter;
import com.ss.union.game.sdk.core.base.config.AppIdManager;
import com.ss.union.game.sdk.core.base.config.ConfigManager;
import com.ss.union.game.sdk.core.base.debug.automatic_detection.LGDetectionManager;
import com.ss.union.game.sdk.core.base.debug.behaviour_check.common.BehaviourCheckError;
import com.ss.union.game.sdk.core.base.debug.behaviour_check.common.BehaviourScene;

/**
 * 检查管理类
 *
 */

public class DetectionManager {

    /**
     * 检查
     */
    public static void start(final Handler.Callback callback) {
        // A scheme mismatch is only logged and does not stop the check.
        if(!AppIdManager.appLogScheme().equals(ConfigManager.AppConfig.appLogSchema())){
            BehaviorLogReporter.getInstance().addErrorLog(BehaviourScene.APPLOG,
                    BehaviourCheckError.create(
                            "static",
                            "深度转化",
                            "2",
                            ""
                    ));
        }
        // The report is requested whether or not the schemes matched.
        requestReport(callback);
    }



    /**
     * 请求自检报告
     */
    private static void requestReport(final Handler.Callback callback) {
        // 自检SDK的一条invoke语句
        LGDetectionManager.getDetectionApi().generateDetectionReport(new InitDetectionCallback(callback));

    }
}
