/*
 * A Runnable that FullScreenVideoAdWrapper hands to ActivityRunner to show its full-screen video
 * ad on an Activity. When it runs, it reports a PASS ad detection, shows the ad held in the
 * owner's fullScreenAd field, and then counts a show for the owner's adTag in AdShowCounter.
 */
package com.ss.union.game.sdk.ad.ad_mediation;

import android.app.Activity;

import com.ss.union.game.sdk.ad.counter.AdShowCounter;
import com.ss.union.game.sdk.core.base.debug.automatic_detection.LGDetectionManager;
import com.ss.union.game.sdk.core.base.debug.automatic_detection.constants.LGDetectionConstant;

class FullScreenActivityTask implements Runnable {
    final FullScreenVideoAdWrapper owner;
    final Activity activity;

    FullScreenActivityTask(FullScreenVideoAdWrapper ownerRef, Activity activityRef) {
        owner = ownerRef;
        activity = activityRef;
    }
    @Override
    public void run() {
        LGDetectionManager.getDetectionApi().detection(LGDetectionConstant.DetectionType.AD, "全屏视频广告展示调用，检测未通过", LGDetectionConstant.DetectionState.PASS);
        owner.fullScreenAd.showFullScreenVideoAd(activity);
        AdShowCounter.onAdShow(owner.adTag);
    }
}
