/*
 * The scene-aware counterpart of RewardActivityTask, built by RewardVideoAdWrapper with a
 * GroMoreRitScenes value and a custom scene string. When it runs, it passes both values unchanged
 * to the owner's rewardAd, then reports a PASS ad detection and records a show for the owner's
 * adTag in AdShowCounter.
 */
package com.ss.union.game.sdk.ad.ad_mediation;

import android.app.Activity;

import com.bytedance.msdk.api.TTAdConstant;
import com.ss.union.game.sdk.ad.counter.AdShowCounter;
import com.ss.union.game.sdk.core.base.debug.automatic_detection.LGDetectionManager;
import com.ss.union.game.sdk.core.base.debug.automatic_detection.constants.LGDetectionConstant;

class RewardScenesTask implements Runnable {
    final RewardVideoAdWrapper owner;
    final Activity activity;
    final TTAdConstant.GroMoreRitScenes ritScenes;
    final String customRitScenes;

    RewardScenesTask(RewardVideoAdWrapper ownerRef, Activity activityRef, TTAdConstant.GroMoreRitScenes ritScenesRef, String customRitScenesRef) {
        owner = ownerRef;
        activity = activityRef;
        ritScenes = ritScenesRef;
        customRitScenes = customRitScenesRef;
    }
    @Override
    public void run() {
        // rewardAd is read from the owner when the task runs, not when the task is built.
        owner.rewardAd.showRewardAd(activity, ritScenes, customRitScenes);
        LGDetectionManager.getDetectionApi().detection(LGDetectionConstant.DetectionType.AD, "激励视频广告展示调用，检测未通过", LGDetectionConstant.DetectionState.PASS);
        AdShowCounter.onAdShow(owner.adTag);
    }
}
