/*
 * Rewarded-video adapter built on the network SDK's RewardVideoAD and plugged into the bidding
 * base class. loadAd builds the ad with a YlhRewardVideoListener and the request config, isReady
 * checks validity on a pool thread through RewardReadyCallable, and getPrice and
 * doReceiveBidResult feed the bid. The volatile rewardVideoAd field is shared by all of these and
 * by doShow.
 */
package com.ss.union.game.sdk.ad.ylh;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.ss.union.game.sdk.ad.client_bidding.util.CBThreadUtils;
import com.ss.union.game.sdk.ad.adn.rit.DefaultRewardAdRequest;

import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class RewardAd extends com.ss.union.game.sdk.ad.bidding.adapter.RewardAd {

    private String posId;

    // 使用volatile关键词，防止指令重排序，防CPU缓存乱序
    volatile RewardVideoAD rewardVideoAd;

    public RewardAd() {
    }

    /**
     * Waits up to 500 ms; a timeout, interruption or thrown exception is printed and treated as
     * not ready, as is a null result.
     */
    private boolean isAdReady() {
        Future<Boolean> future = CBThreadUtils.runOnThreadPool(new RewardReadyCallable(this));
        try {
            Boolean valid = future.get(500, TimeUnit.MILLISECONDS);
            return valid != null ? valid : false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean isReady() {
        boolean isReady = isAdReady();
        logInfo("isReady = " + isReady);
        return isReady;
    }

    @Override
    public void destroy() {
        logInfo("onDestroy");
        // Only clears the reference, on the calling thread; afterwards isReady returns false,
        // getPrice returns 0, and doShow and bid results do nothing.
        rewardVideoAd = null;
    }

    @Override
    public void pause()  {
        logInfo("onPause");
    }

    @Override
    public void resume()  {
        logInfo("onResume");
    }


    @Override
    protected void doLoad(Context context, DefaultRewardAdRequest config) {
        loadAd(context, config);
    }

    @Override
    public void doShow(Activity activity) {
        logInfo("showInUIThread");
        if (rewardVideoAd != null) {
            rewardVideoAd.showAD(activity);
        }
    }

    protected void loadAd(Context context, DefaultRewardAdRequest rewardConfig) {
        posId = rewardConfig.posId;

        logInfo("start load");
        // Any Context is accepted here, with no Activity check, and the last constructor argument
        // is the inverse of rewardConfig.mute.
        rewardVideoAd = new RewardVideoAD(context, rewardConfig.posId,
                new YlhRewardVideoListener(this, rewardConfig),
                !rewardConfig.mute);
        rewardVideoAd.loadAD();
    }

    @Override
    public double getPrice() {
        double eCPM = rewardVideoAd != null ? rewardVideoAd.getECPM() : 0;
        logInfo("getECPM = " + eCPM);
        // Negative eCPM becomes 0, so -2 gives 0, and with no ad the price is 0.
        return eCPM < 0 ? 0 : eCPM;
    }

    void logInfo(String message) {
        AdLogger.log("YLHRewardAd", posId, message);
    }

    @Override
    protected void doReceiveBidResult(boolean isWin, double price, int loseReason, Map<String, Object> extra) {
        logInfo("receiveBidResult = " + isWin);
        if (rewardVideoAd == null) {
            return;
        }
        if (isWin) {
            // The int cast truncates the price, so 15.6 is sent as 15, with 0 as the highest
            // losing price.
            rewardVideoAd.sendWinNotification(BidResultParams.winParams((int) price, 0));
        } else {
            rewardVideoAd.sendLossNotification(BidResultParams.lossParams(loseReason));
        }
    }
}
