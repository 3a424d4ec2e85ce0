/*
 * Full-screen video adapter built on the network SDK's UnifiedInterstitialAD. loadAd creates the
 * ad only for an Activity context and wires three listeners: FullScreenAdListener for load, show
 * and click events, FullScreenMediaListener for video progress, and RewardListener for reward
 * verification. isReady and destroy run on pool threads via FullScreenReadyCallable and
 * FullScreenDestroyTask, which share the volatile interstitialAd field with the load, show, price
 * and bid paths.
 */
package com.ss.union.game.sdk.ad.ylh;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.ss.union.game.sdk.ad.client_bidding.util.CBThreadUtils;
import com.ss.union.game.sdk.ad.adn.rit.FullScreenLoadParams;
import com.ss.union.game.sdk.ad.adn.error.AdErrorType;

import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class FullScreenAd extends com.ss.union.game.sdk.ad.bidding.adapter.FullScreenAd {

    private String posId;

    // 使用volatile关键词，防止指令重排序，防CPU缓存乱序
    volatile UnifiedInterstitialAD interstitialAd;

    /**
     * Blocks the caller for up to 500 ms; a timeout, interruption or any thrown exception is
     * printed and counts as not ready, and a null result counts as false too.
     */
    private boolean isAdReady() {
        Future<Boolean> future = CBThreadUtils.runOnThreadPool(new FullScreenReadyCallable(this));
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
        boolean isReadyStatus = isAdReady();
        log("isReadyStatus = " + isReadyStatus);
        return isReadyStatus;
    }

    @Override
    public void destroy() {
        log("onDestroy");
        // Destruction happens later on a pool thread; until it runs, doShow and getPrice may still
        // use the old ad.
        CBThreadUtils.runOnThreadPool(new FullScreenDestroyTask(this));
    }

    @Override
    public void pause()  {
        log("onPause");
    }

    @Override
    public void resume()  {
        log("onResume");
    }

    @Override
    protected void doLoad(Context context, FullScreenLoadParams config) {
        loadAd(context, config);
    }

    @Override
    public void doShow(Activity activity) {
        log("showInUIThread");
        // Before load, after a non-Activity load or after destroy the field is null and show does
        // nothing, with no callback.
        if (interstitialAd != null) {
            interstitialAd.showFullScreenAD(activity);
        }
    }

    protected void loadAd(Context context, FullScreenLoadParams adConfig) {
        posId = adConfig.posId;

        if (context instanceof Activity) {
            log("start load ");
            interstitialAd = new UnifiedInterstitialAD((Activity) context,
                    adConfig.posId, new com.ss.union.game.sdk.ad.ylh.FullScreenAdListener(FullScreenAd.this));
            interstitialAd.setMediaListener(new FullScreenMediaListener(FullScreenAd.this));
            // The load params go to RewardListener so the reward name and amount come from the
            // config rather than the SDK.
            interstitialAd.setRewardListener(new RewardListener(FullScreenAd.this, adConfig));
            interstitialAd.loadFullScreenAD();
        } else {
            log("load fail, context not is activity");
            // Unlike the banner and interstitial adapters, failure here is reported through
            // notifyLoadFailed.
            notifyLoadFailed(AdErrorType.LOAD_ERROR.code, AdErrorType.LOAD_ERROR.message + "context is not Activity");
        }
    }

    @Override
    public double getPrice() {
        double eCPM = interstitialAd != null ? interstitialAd.getECPM() : 0;
        log("getECPM = " + eCPM);
        // Negative eCPM is clamped to 0, so -5 becomes 0; with no ad the price is also 0.
        return eCPM < 0 ? 0 : eCPM;
    }

    @Override
    protected void doReceiveBidResult(boolean isWin, double price, int loseReason, Map<String, Object> extra) {
        log("receiveBidResult " + isWin);
        if (interstitialAd == null) {
            return;
        }
        if (isWin) {
            // The int cast truncates the price, so 8.7 is sent as 8, with 0 as the highest losing
            // price.
            interstitialAd.sendWinNotification(BidResultParams.winParams((int) price, 0));
        } else {
            interstitialAd.sendLossNotification(BidResultParams.lossParams(loseReason));
        }
    }

    void log(String message) {
        AdLogger.log("YLHFullScreenAd", posId, message);
    }
}
