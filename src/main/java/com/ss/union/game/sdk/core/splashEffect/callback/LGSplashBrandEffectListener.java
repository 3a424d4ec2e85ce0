/*
 * Called once when the start screen closes, by its timer or by back.
 */
package com.ss.union.game.sdk.core.splashEffect.callback;

public interface LGSplashBrandEffectListener {
    void onFinish();
}
