/*
 * Sets up the DouYin open API with the app key. Stage 1 skips it. Otherwise the outcome goes to
 * the detection manager as PASS or FAIL, and any Throwable from init is caught and logged so
 * startup continues. Every path finishes synchronously.
 */
package com.ss.union.game.sdk.core.base.init.startup;

import android.util.Log;

import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.DouYinOpenConfig;
import com.ss.union.game.sdk.core.base.config.AppIdManager;
import com.ss.union.game.sdk.core.base.config.ConfigManager;
import com.ss.union.game.sdk.core.base.debug.automatic_detection.LGDetectionManager;
import com.ss.union.game.sdk.core.base.debug.automatic_detection.constants.LGDetectionConstant;
import com.ss.union.game.sdk.core.base.utils.LogCoreUtils;

import foundation.engine.android.sdk.core.lib.util.task.InitTask;

public class DyInitTask extends InitTask {

    /**
     * Static label returned by toString.
     */
    private static String name = "DyInit";

    @Override
    public void run() {
        if (ConfigManager.AppConfig.currentGameStage() == 1) {
            finish();
            return;
        }
        // Catching Throwable also covers Errors such as a missing class, so a failed init records
        // FAIL instead of aborting run.
        try {
            DouYinOpenApiFactory.init(new DouYinOpenConfig(AppIdManager.dyAppKey()));
            LGDetectionManager.getDetectionApi().detection(LGDetectionConstant.DetectionType.INIT, "初始化抖音SDK", LGDetectionConstant.DetectionState.PASS);
        } catch (Throwable e) {
            LogCoreUtils.logDyAuthorization("TikTok init error : " + Log.getStackTraceString(e));
            LGDetectionManager.getDetectionApi().detection(LGDetectionConstant.DetectionType.INIT, "初始化抖音SDK", LGDetectionConstant.DetectionState.FAIL);
        }
        finish();
    }


    @Override
    public String toString() {
        return name;
    }
}
