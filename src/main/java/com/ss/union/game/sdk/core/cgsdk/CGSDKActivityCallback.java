/*
 * One-shot activity lifecycle listener: on the first activity created after registration, it
 * unregisters itself and hands that activity to CGManager's logger.
 */
package com.ss.union.game.sdk.core.cgsdk;

import android.app.Activity;
import android.os.Bundle;

import com.cgs.out.CGManager;

import foundation.engine.android.sdk.core.lib.util.ActivityTracker;

final class CGSDKActivityCallback extends ActivityTracker.LifecycleCallbacks {
    
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        super.onActivityCreated(activity, savedInstanceState);
        ActivityTracker.unregisterCallback(this);
        CGManager.getInstance().callbacksLogger(activity);
    }
}
