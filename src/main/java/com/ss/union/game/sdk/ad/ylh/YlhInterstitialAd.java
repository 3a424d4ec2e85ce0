/*
 * Interstitial adapter on the network SDK's UnifiedInterstitialAD for the bidding base class.
 * loadAd creates the ad only for an Activity context with InterstitialAdListener attached, isReady
 * and destroy run on pool threads through InterstitialReadyCallable and InterstitialDestroyTask,
 * and getPrice and doReceiveBidResult feed the bid. All of these share the volatile interstitialAd
 * field.
 */
package com.ss.union.game.sdk.ad.ylh;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.ss.union.game.sdk.ad.client_bidding.util.CBThreadUtils;
import com.ss.union.game.sdk.ad.bidding.adapter.InterstitialAd;
import com.ss.union.game.sdk.ad.adn.error.AdErrorType;
import com.ss.union.game.sdk.ad.adn.rit.InterstitialLoadParams;

import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class YlhInterstitialAd extends InterstitialAd {

    /**
     * Initialised so that log calls made before the first load pass a non-null id.
     */
    private String posId = "";

    // 使用volatile关键词，防止指令重排序，防CPU缓存乱序
    volatile UnifiedInterstitialAD interstitialAd;

    /**
     * Waits at most 500 ms on the pool result; a timeout, interruption or any exception is printed
     * and yields false, and a null result is also false.
     */
    private boolean isAdReady() {
        Future<Boolean> future = CBThreadUtils.runOnThreadPool(new InterstitialReadyCallable(this));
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
        logInfo("isReadyStatus = " + isReadyStatus);
        return isReadyStatus;
    }

    @Override
    public void destroy() {
        logInfo("onDestroy");
        // Returns before the ad is destroyed; the pool task later destroys and nulls it.
        CBThreadUtils.runOnThreadPool(new InterstitialDestroyTask(this));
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
    protected void doLoad(Context context, InterstitialLoadParams config) {
        loadAd(context, config);
    }

    @Override
    public void doShow(Activity activity) {
        logInfo("showInUIThread");
        if (interstitialAd != null) {
            // Uses show rather than showFullScreenAD as the full-screen adapter does; with no ad
            // nothing happens and no callback fires.
            interstitialAd.show(activity);
        }
    }
    protected void loadAd(Context context, InterstitialLoadParams adConfig) {
        posId = adConfig.posId;

        // A non-Activity context fails at once through dispatchLoadFailed, with "context is not
        // Activity" appended to the LOAD_ERROR message, and no ad is created.
        if (context instanceof Activity) {
            logInfo("start load ");
            interstitialAd = new UnifiedInterstitialAD((Activity) context,
                    adConfig.posId, new com.ss.union.game.sdk.ad.ylh.InterstitialAdListener(YlhInterstitialAd.this));
            interstitialAd.loadAD();
        } else {
            logInfo("load fail, context not is activity");
            dispatchLoadFailed(AdErrorType.LOAD_ERROR.code, AdErrorType.LOAD_ERROR.message + "context is not Activity");
        }
    }

    @Override
    public double getPrice() {
        double eCPM = interstitialAd != null ? interstitialAd.getECPM() : 0;
        logInfo("getECPM = " + eCPM);
        // Negative eCPM clamps to 0, so -3 becomes 0; with no ad the price is 0.
        return eCPM < 0 ? 0 : eCPM;
    }

    @Override
    protected void doReceiveBidResult(boolean isWin, double price, int loseReason, Map<String, Object> extra) {
        logInfo("receiveBidResult " + isWin);
        if (interstitialAd == null) {
            return;
        }
        if (isWin) {
            // The int cast truncates the price, so 20.99 is sent as 20; the highest losing price
            // is always 0.
            interstitialAd.sendWinNotification(BidResultParams.winParams((int) price, 0));
        } else {
            interstitialAd.sendLossNotification(BidResultParams.lossParams(loseReason));
        }
    }



    void logInfo(String message) {
        AdLogger.log("YLHInterstitialAd", posId, message);
    }
}
