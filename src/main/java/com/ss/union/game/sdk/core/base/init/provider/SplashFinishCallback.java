/*
 * Finish listener for the splash chain. After the base handling it tells SdkInitializer that the
 * splash is over, so a deferred init can start.
 */
package com.ss.union.game.sdk.core.base.init.provider;

import android.content.Context;

import sdk.lib.core.common.base.support.utils.task.TaskChain;

final class SplashFinishCallback extends TaskChain.Listener {
    final Context context;

    SplashFinishCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onFinish() {
        super.onFinish();
        SdkInitializer.onSplashFinished(context);
    }
}
