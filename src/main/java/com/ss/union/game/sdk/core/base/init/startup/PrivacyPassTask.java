/*
 * Last step of PrivacyPolicyInit, reached through proceedAfterPrivacy on each completed path and
 * run on the main thread. It records a privacy detection with state PASS and then finishes the
 * task.
 */
package com.ss.union.game.sdk.core.base.init.startup;

import com.ss.union.game.sdk.core.base.debug.automatic_detection.LGDetectionManager;
import com.ss.union.game.sdk.core.base.debug.automatic_detection.constants.LGDetectionConstant;

class PrivacyPassTask implements Runnable {

    final PrivacyPolicyInit owner; //持有外部类引用

    PrivacyPassTask(PrivacyPolicyInit owner) {
        this.owner = owner; //注入外部类引用
    }

    @Override
    public void run() {
        LGDetectionManager.getDetectionApi().detection(LGDetectionConstant.DetectionType.PRIVACY, "隐私弹窗回调成功，检测未通过", LGDetectionConstant.DetectionState.PASS);
        owner.finish();
    }
}
