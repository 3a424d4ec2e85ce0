/*
 * Handles the case where no top activity existed. On the next activity creation it unregisters
 * itself before retrying showPrivacyDialog, so each registration triggers only one retry.
 */
package com.ss.union.game.sdk.core.base.init.startup;

import android.app.Activity;
import android.os.Bundle;

import foundation.engine.android.sdk.core.lib.util.ActivityTracker;

class PrivacyActivityCallback extends ActivityTracker.LifecycleCallbacks {

    final PrivacyPolicyInit owner; //持有外部类引用

    PrivacyActivityCallback(PrivacyPolicyInit owner) {
        this.owner = owner; //注入外部类引用
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        super.onActivityCreated(activity, savedInstanceState);
        ActivityTracker.unregisterCallback(this);
        owner.showPrivacyDialog();
    }
}
