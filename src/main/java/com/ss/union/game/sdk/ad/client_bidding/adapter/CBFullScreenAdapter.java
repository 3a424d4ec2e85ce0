/*
 * Loads one full-screen video ad by starting a load on every ad source configured for the slot,
 * keeping the highest-priced one that loads, and reporting a single result to the mediation base
 * class. load moves the work to the UI thread. loadAd creates each source's ad, registers a
 * listener and tracks the ad in loadingAds. Each load or failure callback removes its ad and calls
 * checkAllLoadingFinish, which reports once the list is empty. A main-looper timeout can report
 * earlier instead, telling pending ads they lost. After the result, show, pause, resume, destroy
 * and bid outcomes go to chosenAd, and its playback callbacks are forwarded to the base class.
 */
package com.ss.union.game.sdk.ad.client_bidding.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMAdConstant;
import com.bytedance.msdk.api.v2.ad.custom.GMCustomAdError;
import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomServiceConfig;
import com.bytedance.msdk.api.v2.ad.custom.fullvideo.GMCustomFullVideoAdapter;
import com.bytedance.msdk.api.v2.slot.GMAdSlotFullVideo;
import com.ss.union.game.sdk.ad.client_bidding.util.CBLogger;
import com.ss.union.game.sdk.ad.client_bidding.util.CBThreadUtils;
import com.ss.union.game.sdk.ad.bidding.config.AdConfigManager;
import com.ss.union.game.sdk.ad.bidding.adapter.FullScreenAd;
import com.ss.union.game.sdk.ad.adn.rit.AdSlotConfig;
import com.ss.union.game.sdk.ad.adn.rit.FullScreenLoadParams;
import com.ss.union.game.sdk.ad.adn.error.AdErrorType;
import com.ss.union.game.sdk.ad.adn.error.BiddingLossCode;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class CBFullScreenAdapter extends GMCustomFullVideoAdapter {
    /**
     * Highest-priced ad loaded so far. It is null until the first load succeeds, and it receives
     * every show, pause, resume, destroy and final bid-result call.
     */
    private FullScreenAd chosenAd;
    private String slotId = "";
    /**
     * Ads whose load has started but has neither succeeded nor failed. The result is reported when
     * this list becomes empty, and the failure listener uses membership to drop late errors.
     */
    private final List<FullScreenAd> loadingAds = new LinkedList<>();
    /**
     * Set once all loads finish or the adapter is destroyed, so a timeout runnable that has already
     * been dequeued does not post the result.
     */
    private boolean timeoutStopped = false;
    /**
     * Set only by the timeout runnable. Once it is true, later load and failure callbacks are
     * ignored, so a result already reported is not changed.
     */
    private boolean timedOut = false;
    /**
     * The loaded flag is set before the cache event reaches the UI thread, so both the result and
     * the event can see it; the cache is reported once.
     */
    private boolean videoCacheReported = false;
    /**
     * Bound to the main looper, so the timeout runnable runs on the main thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    // When the load timeout expires, reports whatever has been loaded so far.
    private final Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            log("timeout runnable run " + timeoutStopped);
            if (!timeoutStopped) {
                timedOut = true;
                postLoadResult();
            }
        }
    };

    private boolean isTimedOut() {
        return timedOut;
    }

    /**
     * Ready only when a winner exists and that ad itself says it is ready. Before any load has
     * succeeded this returns not ready.
     */
    @Override
    public GMAdConstant.AdIsReadyStatus isReadyStatus() {
        if (chosenAd != null && chosenAd.isReady()) {
            log("isReady = true");
            return GMAdConstant.AdIsReadyStatus.AD_IS_READY;
        } else {
            log("isReady = false");
            return GMAdConstant.AdIsReadyStatus.AD_IS_NOT_READY;
        }
    }

    /**
     * Posts the real load through CBThreadUtils.runOnUIThread. The null-argument checks and their
     * failures happen there, not on the caller's thread.
     */
    @Override
    public void load(final Context context, final GMAdSlotFullVideo adSlot, final GMCustomServiceConfig config) {
        CBThreadUtils.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                loadAd(context, adSlot, config);
            }
        });
    }

    @Override
    public void onDestroy() {
        log("onDestroy");
        super.onDestroy();
        // Stopping the timeout here keeps a pending timeout from posting a load result after
        // destruction.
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

    /**
     * Passes the mediation layer's final bid outcome on to the chosen ad. Ads that already lost
     * locally were told so earlier, with their own loss codes.
     */
    @Override
    public void receiveBidResult(boolean win, double winnerPrice, int loseReason, Map<String, Object> extra) {
        super.receiveBidResult(win, winnerPrice, loseReason, extra);
        log("receiveBidResult win = " + win + " winnerPrice = " + winnerPrice + " loseReason = " + loseReason + " extra = " + extra);
        if (chosenAd != null) {
            chosenAd.receiveBidResult(win, winnerPrice, loseReason, extra);
        }
    }

    @Override
    public void showAd(Activity activity) {
        log("start showAd");
        if (chosenAd != null) {
            chosenAd.show(activity);
        }
    }

    /**
     * When getBiddingType() returns 1, the success report carries the chosen ad's price; otherwise
     * success is reported without one.
     */
    private boolean isBiddingMode() {
        return getBiddingType() == 1;
    }

    /**
     * The delay comes from AdConfigManager.getTimeout() and is taken in milliseconds, as
     * Handler.postDelayed expects.
     */
    private void startTimeout() {
        long timeout = AdConfigManager.getTimeout();
        log("start timeout " + timeout);
        handler.postDelayed(timeoutRunnable, timeout);
    }

    private void stopTimeout() {
        log("stop timeout");
        timeoutStopped = true;
        handler.removeCallbacks(timeoutRunnable);
    }

    private void postLoadResult() {
        // Ads still loading at this point lose by timeout; clearing the list keeps them out of
        // later checks and lets the cache check below pass.
        if (!loadingAds.isEmpty()) {
            log("postLoadResult mLoadingAdapterList is not empty");
            for (FullScreenAd ad : loadingAds) {
                ad.receiveBidResult(false, 0, BiddingLossCode.TIME_OUT.getLossCode(), null);
            }
            loadingAds.clear();
        }

        // With no winner, a timeout before any success and a slot where every source failed end in
        // the same "no ad" failure.
        if (chosenAd == null) {
            log("postLoadResult mChosenNetwork is null");
            callLoadFail(new GMCustomAdError(AdErrorType.LOAD_ERROR.code,
                    AdErrorType.LOAD_ERROR.message + "no ad"));
        } else {
            if (isBiddingMode()) {
                double ecpm = chosenAd.getPrice();
                log("postLoadResult callLoadSuccess ecpm = " + ecpm);
                callLoadSuccess(ecpm);
            } else {
                log("postLoadResult callLoadSuccess");
                callLoadSuccess();
            }

            // The video-cached callback may have arrived before the winner was known, so it is
            // checked again here, after the pending list is cleared.
            notifyAdCached(chosenAd);
        }
    }

    /**
     * Rejects a null context, slot or config with a load failure. It then looks up the source
     * entries for the config's network slot id; a null or empty list fails with that id in the
     * message and never starts the timeout.
     */
    private void loadAd(final Context context, final GMAdSlotFullVideo adSlot, final GMCustomServiceConfig config) {
        if (context == null) {
            log("context is null");
            callLoadFail(new GMCustomAdError(AdErrorType.LOAD_ERROR.code,
                    AdErrorType.LOAD_ERROR.message + "context is null"));
            return;
        }

        if (adSlot == null) {
            log("adSlot is null");
            callLoadFail(new GMCustomAdError(AdErrorType.LOAD_ERROR.code,
                    AdErrorType.LOAD_ERROR.message + "adSlot is null"));
            return;
        }

        if (config == null) {
            log("serviceConfig is null");
            callLoadFail(new GMCustomAdError(AdErrorType.LOAD_ERROR.code,
                    AdErrorType.LOAD_ERROR.message + "service config is null"));
            return;
        }

        slotId = config.getADNNetworkSlotId();
        log("ad start Load");
        List<AdSlotConfig.AdSlotInfo> rits = AdConfigManager.getRitAdnInfos(slotId);
        if (rits != null && rits.size() > 0) {
            // The timeout starts before any ad loads, so a source that never calls back cannot
            // hold back the result.
            startTimeout();
            for (final AdSlotConfig.AdSlotInfo slotInfo : rits) {
                if (slotInfo == null) {
                    log("skip load, because rit is null");
                    continue;
                }

                if (slotInfo.adnType == null) {
                    log("skip load, because rit.adnType is null = " + slotInfo);
                    continue;
                }

                // Each entry's network type builds its own ad. Null entries, entries without a
                // type, and types that return no ad are skipped and never join the list.
                FullScreenAd ad = slotInfo.adnType.createFullScreenAd();
                if (ad != null) {
                    log("start load " + slotInfo);
                    // The ad is added before load() runs, so a callback that arrives during load()
                    // still finds it in the list.
                    loadingAds.add(ad);
                    ad.setListener(new FullScreenAd.FullScreenAdListener(){


                        @Override
                        public void onAdLoadFailedUIThread(int code, String msg) {
                            log(slotInfo.ritId + " onAdLoadFailedUIThread code = " + code + " msg = " + msg);
                            // After a timeout this ad was already told it lost and removed, and
                            // after it loaded an error is no load result, so nothing more is done.
                            if (isTimedOut() || !loadingAds.contains(ad)) {
                                log("onAdLoadFailedUIThread timeout");
                                return;
                            }

                            ad.receiveBidResult(false, 0, BiddingLossCode.NO_AD.getLossCode(), null);
                            loadingAds.remove(ad);
                            checkAllLoadingFinish();
                        }

                        @Override
                        public void onAdLoadedUIThread() {
                            log(slotInfo.ritId + " onAdLoadedUIThread");
                            if (isTimedOut()) {
                                log("onAdLoadedUIThread timeout");
                                return;
                            }
                            // The ad is removed before handleAdLoaded and checkAllLoadingFinish,
                            // so the empty check and notifyAdCached see the list without it.
                            loadingAds.remove(ad);
                            handleAdLoaded(ad);
                            checkAllLoadingFinish();
                        }

                        @Override
                        public void onFullScreenAdClickUIThread() {
                            log(slotInfo.ritId + " onFullScreenAdClickUIThread");
                            callFullVideoAdClick();
                        }

                        @Override
                        public void onAdVideoCacheUIThread() {
                            log(slotInfo.ritId + " onAdVideoCacheUIThread");
                            // Ignored unless this ad is the winner and no loads are pending. In
                            // that case postLoadResult repeats the check once the result is known.
                            notifyAdCached(ad);
                        }

                        @Override
                        public void onFullScreenAdClosedUIThread() {
                            log(slotInfo.ritId + " onFullScreenAdClosedUIThread");
                            callFullVideoAdClosed();
                        }

                        @Override
                        public void onFullScreenAdErrorUIThread() {
                            log(slotInfo.ritId + " onFullScreenAdErrorUIThread");
                            callFullVideoError();
                        }

                        @Override
                        public void onFullScreenAdRewardVerifyUIThread(final FullScreenAd.RewardInfo rewardInfo) {
                            // The reward is always reported as verified. Its name, amount and
                            // custom data are taken as given from the ad's reward info.
                            callFullVideoRewardVerify(new RewardItem() {
                                @Override
                                public boolean rewardVerify() {
                                    return true;
                                }

                                @Override
                                public String getRewardName() {
                                    return rewardInfo.rewardName;
                                }

                                @Override
                                public float getAmount() {
                                    return rewardInfo.amount;
                                }

                                @Override
                                public Map<String, Object> getCustomData() {
                                    return rewardInfo.extra;
                                }
                            });
                        }

                        @Override
                        public void onFullScreenAdShowUIThread() {
                            log(slotInfo.ritId + " onFullScreenAdShowUIThread");
                            callFullVideoAdShow();
                        }

                        @Override
                        public void onFullScreenAdSkippedUIThread() {
                            callFullVideoSkippedVideo();
                        }

                        @Override
                        public void onFullVideoCompleteUIThread() {
                            log(slotInfo.ritId + " onFullVideoCompleteUIThread");
                            callFullVideoComplete();
                        }

                    });
                    // Each source gets its own rit id together with the reward amount and name
                    // from the mediation slot.
                    FullScreenLoadParams adLoadParam = new FullScreenLoadParams(slotInfo.ritId, adSlot.getRewardAmount(), adSlot.getRewardName());
                    // Only orientation value 2 sets landscape; any other value leaves the flag
                    // false.
                    adLoadParam.landscape = adSlot.getOrientation() == 2;
                    ad.load(context, adLoadParam);
                } else {
                    log("skip load, because create FullScreen Ad is null");
                }
            }

            // Covers the case where nothing joined the list. For example, two entries that both
            // have a null adnType leave it empty, so this call stops the timeout and reports "no
            // ad" at once.
            checkAllLoadingFinish();
        } else {
            log("find rits is empty");
            callLoadFail(new GMCustomAdError(AdErrorType.LOAD_ERROR.code,
                    AdErrorType.LOAD_ERROR.message + config.getADNNetworkSlotId() + " can not find rits: " + slotId));
        }
    }

    /**
     * Reports the cached video at most once. It does so only for the winner, only after all loads
     * have settled, and only when that ad reports it is loaded.
     */
    private void notifyAdCached(FullScreenAd ad) {
        if (!videoCacheReported && loadingAds.isEmpty() && chosenAd == ad && ad.isLoaded()) {
            videoCacheReported = true;
            log("postAdCached");
            callAdVideoCache();
        }
    }

    // Keeps the ad with the higher eCPM and tells the other one it lost.
    private void handleAdLoaded(FullScreenAd ad) {
        if (chosenAd == null) {
            log("handledAdLoaded mChosenNetwork is null, select it");
            chosenAd = ad;
        } else {
            // Ties keep the current winner because the comparison is strict. With a winner at 5.0,
            // an ad at 8.0 replaces it and the old one gets LOW_PRICE; a later ad at 8.0 then
            // loses instead.
            if (ad.getPrice() > chosenAd.getPrice()) {
                log("handledAdLoaded mChosenNetwork is small adnNetwork");
                chosenAd.receiveBidResult(false, 0, BiddingLossCode.LOW_PRICE.getLossCode(), null);
                chosenAd = ad;
            } else {
                log("handledAdLoaded adnNetwork  is small mChosenNetwork");
                ad.receiveBidResult(false, 0, BiddingLossCode.LOW_PRICE.getLossCode(), null);
            }
        }
    }

    /**
     * Reached after each load or failure callback and once after the start loop. An empty list
     * means every started load has settled, so the timeout is cancelled before the result is
     * posted.
     */
    private void checkAllLoadingFinish() {
        if (loadingAds.isEmpty()) {
            log("checkAllLoadingFinish mLoadingAdapterList is empty");
            stopTimeout();
            postLoadResult();
        } else {
            log("checkAllLoadingFinish mLoadingAdapterList is not empty");
        }
    }

    /**
     * Every message is tagged with the adapter name and the current slot id, which stays empty
     * until loadAd reads the config.
     */
    private void log(String msg){
        CBLogger.logDebug("CBFullScreenAdapter",slotId, msg);
    }

}
