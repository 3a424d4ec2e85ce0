/*
 * Turns the SDK's reward video callbacks into notifications on a RewardAd. The request supplies
 * the reward name and amount reported on reward. Exposure is only logged; the show notice comes
 * from onADShow.
 */
package com.ss.union.game.sdk.ad.ylh;

import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.ss.union.game.sdk.ad.adn.error.AdErrorType;
import com.ss.union.game.sdk.ad.adn.rit.DefaultRewardAdRequest;

import java.util.Map;

class YlhRewardVideoListener implements RewardVideoADListener {
    final RewardAd ad;
    final DefaultRewardAdRequest request;

    YlhRewardVideoListener(RewardAd ad, DefaultRewardAdRequest request) {
        this.ad = ad;
        this.request = request;
    }

    @Override
    public void onADClick() {
        ad.logInfo("onADClick");
        ad.notifyRewardClick();
    }

    @Override
    public void onADClose() {
        ad.logInfo("onADClose");
        ad.notifyClosed();
    }

    @Override
    public void onADExpose() {
        ad.logInfo("onADExpose");
    }

    @Override
    public void onADLoad() {
        ad.logInfo("onADLoad");
        ad.notifyAdLoaded();
    }

    @Override
    public void onADShow() {
        ad.logInfo("onADShow");
        ad.notifyShow();
    }

    /**
     * Every SDK error is reported as a load failure, whatever phase it occurs in.
     */
    @Override
    public void onError(AdError adError) {
        ad.logInfo("onError");
        if (adError != null) {
            ad.dispatchLoadFailed(adError.getErrorCode(), adError.getErrorMsg());
        } else {
            ad.dispatchLoadFailed(AdErrorType.LOAD_ERROR.code, AdErrorType.LOAD_ERROR.message + "no ad");
        }
    }

    @Override
    public void onReward(Map<String, Object> map) {
        ad.logInfo("onReward");
        RewardAd.RewardVerifyInfo verifyInfo = new RewardAd.RewardVerifyInfo();
        // Always marked as verified. The amount and name come from the request, and the SDK's map
        // is passed on as extra.
        verifyInfo.verified = true;
        verifyInfo.rewardAmount = request.rewardAmount;
        verifyInfo.rewardName = request.rewardName;
        verifyInfo.extra = map;
        ad.notifyRewardVerify(verifyInfo);
    }

    @Override
    public void onVideoCached() {
        ad.logInfo("onVideoCached");
        ad.notifyVideoCache();
    }

    @Override
    public void onVideoComplete() {
        ad.logInfo("onVideoComplete");
        //回传完成
        ad.notifyVideoComplete();
    }
}
