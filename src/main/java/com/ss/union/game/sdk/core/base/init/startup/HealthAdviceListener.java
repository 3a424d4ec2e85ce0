/*
 * Ends the owning SplashInit task when the health advice display reports onFinish, so the task
 * stays open until then.
 */
package com.ss.union.game.sdk.core.base.init.startup;

import com.ss.union.game.sdk.core.splashEffect.callback.LGSplashBrandEffectListener;

class HealthAdviceListener implements LGSplashBrandEffectListener {

    final SplashInit owner; //持有外部类引用

    HealthAdviceListener(SplashInit owner) {
        this.owner = owner; //注入外部类引用
    }

    @Override
    public void onFinish() {
        owner.finish();
    }
}
