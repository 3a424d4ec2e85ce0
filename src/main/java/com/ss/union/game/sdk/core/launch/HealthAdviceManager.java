package com.ss.union.game.sdk.core.launch;

import android.app.Application;

import com.ss.union.game.sdk.core.splashEffect.SplashEffectActivity;
import com.ss.union.game.sdk.core.splashEffect.callback.LGSplashBrandEffectListener;

/**
 * The health advice shown at start; the listener hears onFinish when its screen closes.
 */
public class HealthAdviceManager {
    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    public static void show(LGSplashBrandEffectListener listener) {
        // Starts from the application stored by init, so init must run first; before it the
        // context is null.
        SplashEffectActivity.start(application, SplashEffectActivity.TYPE_HEALTH_ADVICE, listener);
    }
}
