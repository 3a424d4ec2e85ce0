/*
 * Custom banner adapter that runs a client-side auction for one mediation slot. On the UI thread
 * it looks up the rits for the ADN slot, builds and loads one BannerAd for each usable rit, and
 * keeps the highest-priced loaded ad as chosenAd. Each load callback removes its ad from
 * loadingAdapters. When that list empties, or the configured timeout fires first, postLoadResult
 * reports success or failure and tells any ad still loading that it lost by timeout. After that,
 * view, readiness, lifecycle and bid-result calls go only to chosenAd.
 */
package com.ss.union.game.sdk.ad.client_bidding.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.bytedance.msdk.api.v2.GMAdConstant;
import com.bytedance.msdk.api.v2.ad.custom.GMCustomAdError;
import com.bytedance.msdk.api.v2.ad.custom.banner.GMCustomBannerAdapter;
import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomServiceConfig;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;
import com.ss.union.game.sdk.ad.bidding.adapter.BannerAd;
import com.ss.union.game.sdk.ad.bidding.config.AdConfigManager;
import com.ss.union.game.sdk.ad.adn.error.AdErrorType;
import com.ss.union.game.sdk.ad.adn.error.BiddingLossCode;
import com.ss.union.game.sdk.ad.adn.rit.AdSlotConfig;
import com.ss.union.game.sdk.ad.adn.rit.BannerLoadParams;
import com.ss.union.game.sdk.ad.client_bidding.util.CBLogger;
import com.ss.union.game.sdk.ad.client_bidding.util.CBThreadUtils;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 自定义 Banner 广告适配器。
 */
public class CBBannerAdapter extends GMCustomBannerAdapter {

    /**
     * 用于日志打印的广告位代码。
     */
    private String adnSlotId = "";

    /**
     * 展示出来的广告
     */
    private BannerAd chosenAd;

    /**
     * 正在加载中的广告。
     */
    private final List<BannerAd> loadingAdapters = new LinkedList<>();

    /**
     * 记录超时任务是否已经取消。
     */
    private boolean timeoutStopped = false;

    /**
     * 用于定时给 Banner 广告设置超时时间。
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 超时任务，超时后直接回调加载结果。
     */
    private final Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            log("timeout runnable run " + timeoutStopped);
            // stopTimeout sets timeoutStopped, so a run after all loads have finished, or after
            // onDestroy, does nothing. Otherwise timedOut makes later load callbacks return early,
            // and the result is posted with whatever has been chosen so far.
            if (!timeoutStopped) {
                timedOut = true;
                postLoadResult();
            }
        }
    };

    /**
     * 是否已经发生了超时。
     */
    private boolean timedOut = false;

    @Override
    public View getAdView() {
        // 获取被选中的广告进行展示。
        return chosenAd != null ? chosenAd.getBannerView() : null;
    }

    @Override
    public GMAdConstant.AdIsReadyStatus isReadyStatus() {
        // Ready only when an ad has been chosen and that ad also reports itself ready; before any
        // load it is not ready.
        if (chosenAd != null && chosenAd.isReady()) {
            log("isReady = true");
            return GMAdConstant.AdIsReadyStatus.AD_IS_READY;
        }
        log("isReady = false");
        return GMAdConstant.AdIsReadyStatus.AD_IS_NOT_READY;
    }

    @Override
    public void load(final Context context, final GMAdSlotBanner adSlot, final GMCustomServiceConfig serviceConfig) {
        // The real work runs through CBThreadUtils.runOnUIThread. loadingAdapters, chosenAd and
        // the flags have no locking, and the timeout task and the listener methods also touch
        // them.
        CBThreadUtils.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                loadAds(context, adSlot, serviceConfig);
            }
        });
    }

    @Override
    public void onDestroy() {
        log("onDestroy");
        super.onDestroy();
        // The timeout is cancelled first so that timeoutTask cannot post a load result for a
        // destroyed adapter.
        stopTimeout();
        if (chosenAd != null) {
            chosenAd.destroy();
        }
    }

    @Override
    public void onPause() {
        log("onPause");
        super.onPause();
        if (chosenAd != null) {
            chosenAd.pause();
        }
    }

    @Override
    public void onResume() {
        log("onResume");
        super.onResume();
        if (chosenAd != null) {
            chosenAd.resume();
        }
    }

    @Override
    public void receiveBidResult(boolean isWin, double winnerPrice, int loseReason, Map<String, Object> auctionParams) {
        // Only the chosen ad hears the mediation outcome. The other ads were already told they
        // lost: LOW_PRICE in handleAdLoaded, NO_AD on failure, TIME_OUT in postLoadResult.
        super.receiveBidResult(isWin, winnerPrice, loseReason, auctionParams);

        log("receiveBidResult win = " + isWin + " winnerPrice = " + winnerPrice + " loseReason = " + loseReason + " extra = " + auctionParams);

        if (chosenAd != null) {
            chosenAd.receiveBidResult(isWin, winnerPrice, loseReason, auctionParams);
        }
    }

    /**
     * 超时或者 所有广告位都请求完毕了，就回调出去。
     */
    private void postLoadResult() {
        // No chosen ad means every rit failed or was skipped, or nothing had loaded when the
        // timeout fired.
        if (chosenAd == null) {
            log("postLoadResult mChosenNetwork is null");
            callLoadFail(new GMCustomAdError(AdErrorType.LOAD_ERROR.code, AdErrorType.LOAD_ERROR.message + "no ad"));
        } else {
            // With biddingType 1, the chosen ad's price is reported as the ecpm. Otherwise success
            // is reported without a price.
            if (isBiddingType()) {
                double price = chosenAd.getPrice();
                log("postLoadResult callLoadSuccess ecpm = " + price);
                callLoadSuccess(price);
            } else {
                log("postLoadResult callLoadSuccess");
                callLoadSuccess();
            }
        }

        // The list is only still filled when the timeout path called this, because
        // checkAllLoadingFinish calls it only once the list is empty. Each leftover ad gets
        // TIME_OUT, and its later callbacks return early because timedOut is set.
        if (!loadingAdapters.isEmpty()) {
            log("postLoadResult mLoadingAdapterList is not empty");
            for (BannerAd adnNetwork : loadingAdapters) {
                adnNetwork.receiveBidResult(false, 0, BiddingLossCode.TIME_OUT.getLossCode(), null);
            }
            loadingAdapters.clear();
        }
    }

    private boolean isBiddingType() {
        return getBiddingType() == 1;
    }

    /**
     * 开始设置超时任务。
     */
    private void startTimeout() {
        // The delay comes from AdConfigManager and is passed to postDelayed, which takes
        // milliseconds.
        long timeout = AdConfigManager.getTimeout();
        log("start timeout " + timeout);
        mainHandler.postDelayed(timeoutTask, timeout);
    }

    /**
     * 停止超时任务。
     */
    private void stopTimeout() {
        log("stop timeout");
        // Besides removing the queued task, the flag makes any later run of timeoutTask do
        // nothing.
        timeoutStopped = true;
        mainHandler.removeCallbacks(timeoutTask);
    }

    /**
     * 调用多个 Banner 对应的广告位进行广告请求。
     */
    private void loadAds(Context context, GMAdSlotBanner adSlot, GMCustomServiceConfig serviceConfig) {
        // Each null argument ends the load with LOAD_ERROR and a message that names it, before any
        // timeout is started.
        if (context == null) {
            log("context is null");
            callLoadFail(new GMCustomAdError(AdErrorType.LOAD_ERROR.code, AdErrorType.LOAD_ERROR.message + "context is null"));
            return;
        }
        if (adSlot == null) {
            log("adSlot is null");
            callLoadFail(new GMCustomAdError(AdErrorType.LOAD_ERROR.code, AdErrorType.LOAD_ERROR.message + "adSlot is null"));
            return;
        }
        if (serviceConfig == null) {
            log("serviceConfig is null");
            callLoadFail(new GMCustomAdError(AdErrorType.LOAD_ERROR.code, AdErrorType.LOAD_ERROR.message + "service config is null"));
            return;
        }
        // The ADN slot id is also the key that tags every log line from this adapter.
        adnSlotId = serviceConfig.getADNNetworkSlotId();
        log("ad start Load");
        final List<AdSlotConfig.AdSlotInfo> rits = AdConfigManager.getRitAdnInfos(adnSlotId);
        // A null or empty rit list fails at once, before any timeout or load starts.
        if (rits == null || rits.size() <= 0) {
            log("find rits is empty");
            callLoadFail(new GMCustomAdError(AdErrorType.LOAD_ERROR.code, AdErrorType.LOAD_ERROR.message + serviceConfig.getADNNetworkSlotId() + " can not find rits: " + adnSlotId));
            return;
        }
        // The timeout starts before the first load, so it covers the whole auction.
        startTimeout();
        for (final AdSlotConfig.AdSlotInfo rit : rits) {
            // Null rits, rits without adnType, and types whose createBannerAd returns null are
            // skipped and never join loadingAdapters. If all of them are skipped, the final check
            // posts a failure at once.
            if (rit == null) {
                log("skip load, because rit is null");
                continue;
            }

            if (null == rit.adnType) {
                log("skip load, because rit.adnType is null = " + rit);
                continue;
            }

            final BannerAd adnNetwork = rit.adnType.createBannerAd();
            if (adnNetwork != null) {
                log("start load " + rit);
                // The ad joins the pending list before load is called, so its callbacks always
                // find an entry to remove.
                loadingAdapters.add(adnNetwork);
                adnNetwork.setListener(new BannerAd.BannerAdListener() {

                    @Override
                    public void onBannerAdClickUIThread() {
                        log(rit.ritId + " onBannerAdClickUIThread");
                        callBannerAdClicked();
                    }

                    @Override
                    public void onBannerAdClosedUIThread() {
                        log(rit.ritId + " onBannerAdClosedUIThread");
                        callBannerAdClosed();
                    }

                    @Override
                    public void onBannerAdLeftApplicationUIThread() {
                        log(rit.ritId + " onBannerAdLeftApplicationUIThread");
                        callBannerAdLeftApplication();
                    }

                    @Override
                    public void onBannerAdOpenedUIThread() {
                        log(rit.ritId + " onBannerAdOpenedUIThread");
                        callBannerAdOpened();
                    }

                    @Override
                    public void onBannerAdShowUIThread() {
                        log(rit.ritId + " onBannerAdShowUIThread");
                        callBannerAdShow();
                    }

                    @Override
                    public void onAdLoadFailedUIThread(int code, String msg) {
                        log(rit.ritId + " onAdLoadFailedUIThread code = " + code + " msg = " + msg);
                        // After a timeout the result is already posted and this ad was already
                        // told it lost, so the failure is ignored.
                        if (isTimedOut()) {
                            log("onAdLoadFailedUIThread timeout");
                            return;
                        }

                        // A failed ad is told NO_AD and leaves the pending list, and that may
                        // complete the auction.
                        adnNetwork.receiveBidResult(false, 0, BiddingLossCode.NO_AD.getLossCode(), null);
                        loadingAdapters.remove(adnNetwork);
                        checkAllLoadingFinish();
                    }

                    @Override
                    public void onAdLoadedUIThread() {
                        log(rit.ritId + " onAdLoadedUIThread");
                        // As with failures, a load that arrives after the timeout is dropped and
                        // never becomes chosenAd.
                        if (isTimedOut()) {
                            log("onAdLoadedUIThread timeout");
                            return;
                        }
                        // Order matters: the ad leaves the list, is compared against chosenAd, and
                        // only then does the empty check post a result that may include it.
                        loadingAdapters.remove(adnNetwork);
                        handleAdLoaded(adnNetwork);
                        checkAllLoadingFinish();
                    }
                });
                adnNetwork.load(context, new BannerLoadParams(rit.ritId, 0));
            } else {
                log("skip load, because createBannerAd is null");
            }
        }
        // 有可能 rits 中还没有可用的 Banner 广告，会可以直接回调出去。
        checkAllLoadingFinish();
    }

    /**
     * 通过规则，选择价格高的广告进行展示。
     *
     * @param adnNetwork 广告。
     */
    private void handleAdLoaded(final BannerAd adnNetwork) {
        // Example: prices 5, 8 and 3 arrive in that order. 5 is chosen, then 8 replaces it and 5
        // gets LOW_PRICE, then 3 gets LOW_PRICE. An equal price keeps the earlier ad because the
        // comparison is strict.
        if (chosenAd == null) {
            // 刚开始，先选中当前广告。
            log("handledAdLoaded mChosenNetwork is null, select it");
            chosenAd = adnNetwork;
        } else if (adnNetwork.getPrice() > chosenAd.getPrice()) {
            // 新来的广告价格高一些，选中这个广告，并通知之前的广告竞价失败。
            log("handledAdLoaded mChosenNetwork is small adnNetwork");
            chosenAd.receiveBidResult(false, 0, BiddingLossCode.LOW_PRICE.getLossCode(), null);
            chosenAd = adnNetwork;
        } else {
            // 广告价格低，通知其竞价失败。
            log("handledAdLoaded adnNetwork  is small mChosenNetwork");
            adnNetwork.receiveBidResult(false, 0, BiddingLossCode.LOW_PRICE.getLossCode(), null);
        }
    }

    private boolean isTimedOut() {
        return timedOut;
    }

    private void checkAllLoadingFinish() {
        // An empty list means every started load has ended, or none was started. stopTimeout runs
        // before posting so the timeout task cannot post a second result.
        if (loadingAdapters.isEmpty()) {
            log("checkAllLoadingFinish mLoadingAdapterList is empty");
            // 表示全部请求结束了。
            stopTimeout();
            postLoadResult();
        } else {
            log("checkAllLoadingFinish mLoadingAdapterList is not empty");
        }

    }

    private void log(String msg) {
        CBLogger.logDebug("CBBannerAdapter", adnSlotId, msg);
    }
}
