/*
 * Banner adapter that wraps the network SDK's UnifiedBannerView and plugs it into the bidding base
 * class. doLoad creates and loads the view, BannerAdListener turns its callbacks into base-class
 * notifications, and getPrice and doReceiveBidResult feed the bid. isReady and destroy hand their
 * work to pool threads through BannerReadyCallable and BannerDestroyTask, which read and clear the
 * shared bannerView field.
 */
package com.ss.union.game.sdk.ad.ylh;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.qq.e.ads.banner2.UnifiedBannerView;
import com.ss.union.game.sdk.ad.client_bidding.util.CBThreadUtils;
import com.ss.union.game.sdk.ad.adn.rit.BannerLoadParams;
import com.ss.union.game.sdk.ad.adn.error.AdErrorType;

import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class BannerAd extends com.ss.union.game.sdk.ad.bidding.adapter.BannerAd {

    /**
     * Package-private so the ready and destroy tasks can read and clear it; null before load and
     * after the destroy task runs.
     */
    UnifiedBannerView bannerView;
    private String posId;

    public BannerAd() {
    }

    /**
     * Waits at most 500 ms for the pool check; a timeout, interruption or thrown exception is
     * printed and yields false, as does a null result. If the check takes 600 ms, get throws
     * TimeoutException and the ad reports not ready.
     */
    private boolean isAdReady() {
        Future<Boolean> future = CBThreadUtils.runOnThreadPool(new BannerReadyCallable(this));
        try {
            Boolean valid = future.get(500, TimeUnit.MILLISECONDS);
            return valid != null ? valid : false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void resume()  {
        log("onResume");
    }

    @Override
    public View getBannerView() {
        log("getAdView");
        return bannerView;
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
        // Returns at once; the view is destroyed and the field nulled later on a pool thread, so
        // getBannerView may still return it until then.
        CBThreadUtils.runOnThreadPool(new BannerDestroyTask(this));
    }

    @Override
    public void pause()  {
        log("onPause");
    }


    @Override
    protected void doLoad(Context context, BannerLoadParams config) {
        loadAd(context, config);
    }

    @Override
    public double getPrice() {
        // Read once into a local so a destroy that nulls the field between the check and getECPM
        // cannot cause a null dereference.
        UnifiedBannerView view = bannerView;
        double eCPM = view != null ? view.getECPM() : 0;
        log("getECPM " + eCPM);
        // Negative eCPM is clamped, so -1 becomes 0; with no view the price is also 0.
        return eCPM < 0 ? 0 : eCPM;
    }

    protected void loadAd(Context context, BannerLoadParams adConfig) {
        posId = adConfig.posId;

        // A non-Activity context never creates a view, so bannerView keeps its old value and the
        // failure is dispatched at once.
        if (context instanceof Activity) {
            log("start load ");
            bannerView = new UnifiedBannerView((Activity) context, adConfig.posId, new com.ss.union.game.sdk.ad.ylh.BannerAdListener(BannerAd.this));
            bannerView.setRefresh(adConfig.refreshInterval);
            bannerView.loadAD();
        } else {
            log("load fail, context not is activity");
            this.dispatchLoadFailed(AdErrorType.LOAD_ERROR.code, AdErrorType.LOAD_ERROR.message + "context is not Activity");
        }
    }

    @Override
    protected void doReceiveBidResult(boolean isWin, double price, int loseReason, Map<String, Object> extra) {
        log("receiveBidResult " + isWin);
        // Local copy taken for the same reason as in getPrice.
        UnifiedBannerView view = bannerView;
        if (view == null) {
            return;
        }
        if (isWin) {
            // The int cast truncates the price, so 12.9 is sent as 12; the highest losing price is
            // always sent as 0.
            view.sendWinNotification(BidResultParams.winParams((int) price, 0));
        } else {
            view.sendLossNotification(BidResultParams.lossParams(loseReason));
        }
    }

    void log(String message) {
        AdLogger.log("YLHBannerAd", posId, message);
    }
}
