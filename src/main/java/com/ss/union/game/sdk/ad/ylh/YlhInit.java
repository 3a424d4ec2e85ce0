package com.ss.union.game.sdk.ad.ylh;

import android.content.Context;

import com.ss.union.game.sdk.ad.client_bidding.util.CBThreadUtils;
import com.ss.union.game.sdk.ad.adn.rit.AdnConfig;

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

    static void init(Context context, AdnConfig initConfig) {
        log("startInit");
        // Only skips work once success has been recorded. The caller is already on a pool thread,
        // so the task runs here and success is posted before init returns.
        if (initialized) {
            return;
        }
        new InitTask(context, initConfig).run();
    }

    public static boolean isInitialized() {
        log("hasInitSuccess = " + initialized);
        return initialized;
    }
}
