/*
 * Main-thread runnable that opens an ignored-time window under "CoreInit", so waiting on the user
 * is not counted, and then shows the privacy policy fragment.
 */
package com.ss.union.game.sdk.core.base.init.startup;

import com.ss.union.game.sdk.core.privacy.PrivacyPolicyFragment;

import foundation.engine.android.sdk.core.lib.util.timing.tracker.TimeTracker;

class PrivacyDialogTask implements Runnable {

    final PrivacyPolicyInit owner; //持有外部类引用

    PrivacyDialogTask(PrivacyPolicyInit owner) {
        this.owner = owner; //注入外部类引用
    }

    @Override
    public void run() {
        TimeTracker.getInstance().startIgnore("CoreInit");
        PrivacyPolicyFragment.show(new PrivacyDialogCallback(this));
    }
}
