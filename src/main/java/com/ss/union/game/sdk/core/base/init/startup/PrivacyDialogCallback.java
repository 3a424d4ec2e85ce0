/*
 * When the privacy dialog completes, ends the ignored-time window that PrivacyDialogTask opened
 * under "CoreInit". It then continues the owning PrivacyPolicyInit through proceedAfterPrivacy.
 */
package com.ss.union.game.sdk.core.base.init.startup;

import com.ss.union.game.sdk.core.privacy.PrivacyPolicyFragment;

import foundation.engine.android.sdk.core.lib.util.timing.tracker.TimeTracker;

class PrivacyDialogCallback implements PrivacyPolicyFragment.PrivacyCallback {

    final PrivacyDialogTask owner; //持有外部类引用

    PrivacyDialogCallback(PrivacyDialogTask owner) {
        this.owner = owner; //注入外部类引用
    }

    @Override
    public void onComplete() {
        TimeTracker.getInstance().endIgnore("CoreInit");
        // on next 处理：传递给下一步
        owner.owner.proceedAfterPrivacy();
    }
}
