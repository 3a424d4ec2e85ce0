package com.ss.union.game.sdk.common.download;

import android.app.Application;

/**
 * Game package downloads (used by the diversion screens).
 */
public class GameDownloadManager {
    private static Application application;

    public static void init(Application app) {
        application = app;
    }
}
