/*
 * A Runnable that RewardVideoAdWrapper passes to ActivityRunner to show its reward video on an
 * Activity. Unlike the full-screen task, it shows the ad first, then reports a PASS ad detection
 * and counts the show for the owner's adTag.
 */
package com.ss.union.game.sdk.ad.ad_mediation;

import android.app.Activity;

import com.ss.union.game.sdk.ad.counter.AdShowCounter;
import com.ss.union.game.sdk.core.base.debug.automatic_detection.LGDetectionManager;
import com.ss.union.game.sdk.core.base.debug.automatic_detection.constants.LGDetectionConstant;

class RewardActivityTask implements Runnable {
    final RewardVideoAdWrapper owner;
    final Activity activity;

    RewardActivityTask(RewardVideoAdWrapper ownerRef, Activity activityRef) {
        owner = ownerRef;
        activity = activityRef;
    }
    @Override
    public void run() {
        owner.rewardAd.showRewardAd(activity);
        LGDetectionManager.getDetectionApi().detection(LGDetectionConstant.DetectionType.AD, "激励视频广告展示调用，检测未通过", LGDetectionConstant.DetectionState.PASS);
        AdShowCounter.onAdShow(owner.adTag);
    }
}
