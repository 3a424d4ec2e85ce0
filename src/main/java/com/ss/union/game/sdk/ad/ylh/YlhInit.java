package com.ss.union.game.sdk.ad.ylh;

import android.content.Context;

import com.ss.union.game.sdk.ad.client_bidding.util.CBThreadUtils;
import com.ss.union.game.sdk.ad.core.param.InitConfig;

/**
 * Holds the process-wide initialisation state for this network.
 */
class YlhInit {
    static volatile boolean initialized = false;

    static void notifyInitSuccess() {
        CBThreadUtils.runOnUIThread(new InitSuccessTask());
    }

    static void log(String message) {
        AdLogger.log("YLHInit", "", message);
    }

    static void init(Context context, InitConfig initConfig) {
        log("startInit");
        // Only skips work once success has been recorded, so calls made while init is running
        // start another InitTask.
        if (initialized) {
            return;
        }
        CBThreadUtils.runOnThreadPool(new InitTask(context, initConfig));
    }

    public static boolean isInitialized() {
        log("hasInitSuccess = " + initialized);
        return initialized;
    }
}
