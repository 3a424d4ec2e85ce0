package com.ss.union.game.sdk.core.launch;

import android.app.Application;

import com.ss.union.game.sdk.core.splashEffect.callback.LGSplashBrandEffectListener;

/**
 * The health advice shown at start. The screen is not part of this build yet, so show ends at
 * once.
 */
public class HealthAdviceManager {
    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    public static void show(LGSplashBrandEffectListener listener) {
        listener.onFinish();
    }
}
