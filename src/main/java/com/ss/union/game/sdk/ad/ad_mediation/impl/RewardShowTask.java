/*
 * Forwards a reward-video show event to the interaction callback held by a
 * RewardAdListenerAdapter. The callback is read when the task runs, and only a debug log is
 * written if none is set.
 */
package com.ss.union.game.sdk.ad.ad_mediation.impl;

import com.ss.union.game.sdk.ad.ad_mediation.util.AdDebugLogger;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdRewardVideoAd;

class RewardShowTask  implements  Runnable {
    final RewardAdListenerAdapter wrapper;
    RewardShowTask(RewardAdListenerAdapter wrapper){
        this.wrapper = wrapper;
    }

    @Override
    public void run() {
        LGMediationAdRewardVideoAd.InteractionCallback callback = this.wrapper.interactionCallback;
        if (callback != null){
            callback.onRewardedAdShow();
        }else {
            AdDebugLogger.log("RewardVideoAd InteractionCallback is null");
        }
    }
}
