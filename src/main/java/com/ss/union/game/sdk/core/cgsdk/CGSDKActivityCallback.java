package com.ss.union.game.sdk.core.cgsdk;

import android.app.Activity;
import android.os.Bundle;

import com.cgs.out.CGManager;

import foundation.sdk.app.android.lib.base.utils.ActivityLifecycleHelper;

/**
 * One-shot callback that hands the first created activity to CGManager.
 */
final class CGSDKActivityCallback extends ActivityLifecycleHelper.SimpleActivityCallback {
    
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        super.onActivityCreated(activity, savedInstanceState);
        // Unregisters itself first so CGManager is told only once.
        ActivityLifecycleHelper.unregisterCallback(this);
        CGManager.getInstance().callbacksLogger(activity);
    }
}
