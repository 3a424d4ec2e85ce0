/*
 * start stores the listener in a static field and launches the activity with the screen type as an
 * extra. onCreate shows one of two views by that type and posts itself on a main-thread handler.
 * run finishes the activity after the delay, and onDestroy hands the stored listener its onFinish.
 * Because the field is static, a second start before the first screen closes replaces the first
 * listener.
 */
package com.ss.union.game.sdk.core.splashEffect;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.ss.union.game.sdk.core.splashEffect.callback.LGSplashBrandEffectListener;

import foundation.engine.android.sdk.core.lib.util.ResourceHelper;

/**
 * The start screen over the game: the brand splash effect or the health advice. It shows for a
 * while, then closes and calls the waiting listener's onFinish.
 */
public class SplashEffectActivity extends Activity implements Runnable {
    public static final int TYPE_BRAND_EFFECT = 0;
    public static final int TYPE_HEALTH_ADVICE = 1;
    private static final String KEY_TYPE = "key_splash_type";
    /**
     * How long the screen stays: 2000 ms, counted from onCreate.
     */
    private static final long SHOW_TIME_MILLIS = 2000L;

    private static LGSplashBrandEffectListener pendingListener;

    private final Handler handler = new Handler(Looper.getMainLooper());

    public static void start(Context context, int type, LGSplashBrandEffectListener listener) {
        pendingListener = listener;
        Intent intent = new Intent(context, SplashEffectActivity.class);
        intent.putExtra(KEY_TYPE, type);
        // A context that is not an Activity, such as the Application, needs FLAG_ACTIVITY_NEW_TASK
        // to start an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceHelper.getLayout("lg_activity_splash_effect"));
        // Any type other than TYPE_HEALTH_ADVICE, a missing extra included, shows the brand view.
        boolean healthAdvice = getIntent().getIntExtra(KEY_TYPE, TYPE_BRAND_EFFECT) == TYPE_HEALTH_ADVICE;
        findViewById(ResourceHelper.getId("lg_splash_brand")).setVisibility(healthAdvice ? View.GONE : View.VISIBLE);
        findViewById(ResourceHelper.getId("lg_splash_health_advice")).setVisibility(healthAdvice ? View.VISIBLE : View.GONE);
        handler.postDelayed(this, SHOW_TIME_MILLIS);
    }

    @Override
    public void run() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending run keeps finish from being called on a destroyed instance when
        // back closed the screen early.
        handler.removeCallbacks(this);
        // Closed by the timer or by back: the listener hears it once.
        if (isFinishing() && pendingListener != null) {
            // When the screen is destroyed without finishing, as on a configuration change, the
            // listener stays for the recreated screen.
            LGSplashBrandEffectListener listener = pendingListener;
            // The field is cleared before the call, so onFinish cannot run twice, and a new start
            // made from inside onFinish keeps its own listener.
            pendingListener = null;
            listener.onFinish();
        }
    }
}
