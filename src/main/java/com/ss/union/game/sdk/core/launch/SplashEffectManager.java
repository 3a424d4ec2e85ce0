package com.ss.union.game.sdk.core.launch;

import android.app.Application;
import android.content.Context;

import com.ss.union.game.sdk.core.splashEffect.SplashEffectActivity;
import com.ss.union.game.sdk.core.splashEffect.callback.LGSplashBrandEffectListener;

/**
 * The brand splash effect shown at start; the listener hears onFinish when its screen closes.
 */
public class SplashEffectManager {
    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    public static void show(Context context, LGSplashBrandEffectListener listener) {
        // Uses the caller's context, not the stored application; init only records the application
        // here.
        SplashEffectActivity.start(context, SplashEffectActivity.TYPE_BRAND_EFFECT, listener);
    }
}
