/*
 * The scene-aware counterpart of FullScreenActivityTask, built by FullScreenVideoAdWrapper when a
 * caller passes a GroMoreRitScenes value and a custom scene string. When it runs, it reports a
 * PASS ad detection, passes the activity and both scene values unchanged to the owner's
 * fullScreenAd, and then records a show for the owner's adTag.
 */
package com.ss.union.game.sdk.ad.ad_mediation;

import android.app.Activity;

import com.bytedance.msdk.api.TTAdConstant;
import com.ss.union.game.sdk.ad.counter.AdShowCounter;
import com.ss.union.game.sdk.core.base.debug.automatic_detection.LGDetectionManager;
import com.ss.union.game.sdk.core.base.debug.automatic_detection.constants.LGDetectionConstant;

class FullScreenScenesTask implements Runnable {
    final FullScreenVideoAdWrapper owner;
    final Activity activity;
    final TTAdConstant.GroMoreRitScenes ritScenes;
    final String customRitScenes;

    FullScreenScenesTask(FullScreenVideoAdWrapper ownerRef, Activity activityRef, TTAdConstant.GroMoreRitScenes ritScenesRef, String customRitScenesRef) {
        owner = ownerRef;
        activity = activityRef;
        ritScenes = ritScenesRef;
        customRitScenes = customRitScenesRef;
    }
    @Override
    public void run() {
        LGDetectionManager.getDetectionApi().detection(LGDetectionConstant.DetectionType.AD, "全屏视频广告展示调用，检测未通过", LGDetectionConstant.DetectionState.PASS);
        // The owner's fullScreenAd is read when the task runs, not when it is built.
        owner.fullScreenAd.showFullScreenVideoAd(activity, ritScenes, customRitScenes);
        AdShowCounter.onAdShow(owner.adTag);
    }
}
