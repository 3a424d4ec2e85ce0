package com.ss.union.game.sdk.core.launch;

import android.app.Application;
import android.content.Context;

import com.ss.union.game.sdk.core.splashEffect.callback.LGSplashBrandEffectListener;

/**
 * The brand splash effect shown at start. The screen is not part of this build yet, so show ends
 * at once.
 */
public class SplashEffectManager {
    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    public static void show(Context context, LGSplashBrandEffectListener listener) {
        listener.onFinish();
    }
}
