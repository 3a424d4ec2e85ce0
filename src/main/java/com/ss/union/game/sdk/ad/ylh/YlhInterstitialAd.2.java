package com.ss.union.game.sdk.ad.ylh;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.ss.union.game.sdk.ad.client_bidding.util.CBThreadUtils;
import com.ss.union.game.sdk.ad.bidding.adapter.InterstitialAd;
import com.ss.union.game.sdk.ad.core.error.AdErrorType;
import com.ss.union.game.sdk.ad.core.model.InterstitialLoadParams;

import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * Interstitial adapter over UnifiedInterstitialAD; the instance is created per load and replaced
 * on each new load.
 */
public class YlhInterstitialAd extends InterstitialAd {
    private String posId;

    /**
     * Volatile because it is written on load and read from pool threads for readiness and destroy.
     */
    volatile UnifiedInterstitialAD interstitialAd;

    /**
     * Readiness is checked on a pool thread and this caller blocks for at most 500 ms; a timeout,
     * interruption or task exception reports not ready.
     */
    @SuppressWarnings("unchecked")
    private boolean isAdReady() {
        Future<Boolean> future = CBThreadUtils.runOnThreadPool(new InterstitialReadyCallable(this));
        //最多等待 500ms 获取结果
        boolean isReady = false;
        try {
            Boolean result = future.get(500, TimeUnit.MILLISECONDS);
            if (result != null) {
                // A null result from the callable is treated as not ready.
                isReady = result;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isReady;
    }

    @Override
    protected void loadAdInternal(Context activity, Object loadParams) {
        loadAd(activity, (InterstitialLoadParams) loadParams);
    }

    @Override
    protected void showInUIThread(Activity ac) {
        logInfo("showInUIThread");
        if (interstitialAd != null) {
            interstitialAd.show(ac);
        }
    }

    /**
     * UnifiedInterstitialAD needs an Activity, so any other Context fails the load at once without
     * creating an ad.
     */
    protected void loadAd(Context context, InterstitialLoadParams loadParams) {
        posId = loadParams.posId;
        if (context instanceof Activity) {
            logInfo("start load ");
            interstitialAd = new UnifiedInterstitialAD((Activity)context, loadParams.posId, new InterstitialAdListener(this));
            interstitialAd.loadAD();
        } else {
            logInfo("load fail, context not is activity");
            dispatchLoadFailed(AdErrorType.LOAD_ERROR.code, AdErrorType.LOAD_ERROR.message + "context is not Activity");
        }
    }

    @Override
    public double getECPM() {
        double ep = 0;
        if (interstitialAd != null) {
            ep = interstitialAd.getECPM();
        }
        logInfo("getECPM = " + ep);
        // Negative eCPM values are clamped to 0 so bidding never sees a negative price.
        if (ep < 0) {
            ep = 0;
        }
        return ep;
    }

    @Override
    protected void receiveBidResult(boolean isWin, double winPrice, int code, Map<String, Object> extra) {
        logInfo("receiveBidResult = " + isWin);
        if (interstitialAd == null) {
            return;
        }
        if (isWin) {
            // The win price is truncated to int before it is sent, so 12.9 is reported as 12.
            interstitialAd.sendWinNotification(BidResultParams.winParams((int) winPrice, 0));
        } else {
            interstitialAd.sendLossNotification(BidResultParams.lossParams(code));
        }
    }

    @Override
    public boolean isReady() {
        boolean isReady = isAdReady();
        logInfo("isReadyStatus = " + isReady);
        return isReady;
    }

    @Override
    public void onDestroy() {
        logInfo("onDestroy");
        //在子线程中销毁
        CBThreadUtils.runOnThreadPool(new InterstitialDestroyTask(this));
    }

    @Override
    public void onPause() {
        logInfo("onPause");
    }

    @Override
    public void onResume() {
        logInfo("onResume");
    }

    void logInfo(String msg) {
        AdLogger.log("YLHInterstitialAd", posId, msg);
    }
}
