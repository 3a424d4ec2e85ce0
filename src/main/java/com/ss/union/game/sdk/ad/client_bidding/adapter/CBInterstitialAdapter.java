/*
 * Loads one interstitial ad by starting every source configured for the slot at once and keeping
 * the highest-priced one that loads. One result is reported to the mediation base class, either
 * when the last load settles or when the main-looper timeout fires. loadAd creates and tracks each
 * source's ad. Its listener callbacks remove that ad from loadingAds and call
 * checkAllLoadingFinish, which triggers postLoadResult once nothing is pending. Show, pause,
 * resume, destroy and final bid results then go to chosenAd, and its display callbacks are
 * forwarded to the base class.
 */
package com.ss.union.game.sdk.ad.client_bidding.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.msdk.api.v2.GMAdConstant;
import com.bytedance.msdk.api.v2.ad.custom.GMCustomAdError;
import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomServiceConfig;
import com.bytedance.msdk.api.v2.ad.custom.interstitial.GMCustomInterstitialAdapter;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitial;
import com.ss.union.game.sdk.ad.client_bidding.util.CBLogger;
import com.ss.union.game.sdk.ad.client_bidding.util.CBThreadUtils;
import com.ss.union.game.sdk.ad.bidding.config.AdConfigManager;
import com.ss.union.game.sdk.ad.bidding.adapter.InterstitialAd;
import com.ss.union.game.sdk.ad.adn.rit.AdSlotConfig;
import com.ss.union.game.sdk.ad.adn.rit.InterstitialLoadParams;
import com.ss.union.game.sdk.ad.adn.error.AdErrorType;
import com.ss.union.game.sdk.ad.adn.error.BiddingLossCode;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class CBInterstitialAdapter extends GMCustomInterstitialAdapter {
    /**
     * Highest-priced ad loaded so far. It stays null until a load succeeds and is the only ad that
     * later gets shown, paused, resumed or destroyed.
     */
    private InterstitialAd chosenAd;
    private String slotId = "";
    /**
     * Ads still loading. Emptiness triggers the result, and membership lets the failure callback
     * drop errors for ads that already settled.
     */
    private final List<InterstitialAd> loadingAds = new LinkedList<>();
    /**
     * Set by stopTimeout. A timeout runnable that still runs checks it, so it reports nothing
     * after all loads finished or after destroy.
     */
    private boolean timeoutStopped = false;
    /**
     * Set only when the timeout fires. After that, load and failure callbacks return without
     * touching the list or the winner.
     */
    private boolean timedOut = false;
    /**
     * Bound to the main looper, so the timeout runs on the main thread.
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
     * Not ready while no ad has won, and otherwise exactly what the winner reports.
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
     * The actual loading, including the null checks, runs inside the runnable handed to
     * CBThreadUtils.runOnUIThread.
     */
    @Override
    public void load(final Context context, final GMAdSlotInterstitial adSlot, final GMCustomServiceConfig config) {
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
        // Cancels a pending timeout so no load result is posted for a destroyed adapter.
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
     * Forwards the mediation layer's final outcome to the winner only; local losers were already
     * notified with NO_AD, LOW_PRICE or TIME_OUT.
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
     * Reports success or failure first, and only then tells any still-pending ads they lost by
     * TIME_OUT. The list is cleared, so errors arriving later fail the contains check and are
     * dropped.
     */
    private void postLoadResult() {
        if (chosenAd == null) {
            log("postLoadResult mChosenNetwork is null");
            callLoadFail(new GMCustomAdError(AdErrorType.LOAD_ERROR.code,
                    AdErrorType.LOAD_ERROR.message + "no ad"));
        } else {
            // When getBiddingType() returns 1, the success carries the winner's price as its eCPM.
            if (isBiddingMode()) {
                double ecpm = chosenAd.getPrice();
                log("postLoadResult callLoadSuccess ecpm = " + ecpm);
                callLoadSuccess(ecpm);
            } else {
                log("postLoadResult callLoadSuccess");
                callLoadSuccess();
            }
        }

        if (!loadingAds.isEmpty()) {
            log("postLoadResult mLoadingAdapterList is not empty");
            for (InterstitialAd ad : loadingAds) {
                ad.receiveBidResult(false, 0, BiddingLossCode.TIME_OUT.getLossCode(), null);
            }
            loadingAds.clear();
        }
    }

    private boolean isBiddingMode() {
        return getBiddingType() == 1;
    }

    /**
     * Waits AdConfigManager.getTimeout() milliseconds before the timeout runnable may report what
     * has loaded so far.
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

    /**
     * Null context, slot or config fail the load at once. A network slot id with no source entries
     * fails with that id in the message and starts no timeout.
     */
    private void loadAd(final Context context, final GMAdSlotInterstitial adSlot, final GMCustomServiceConfig config) {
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
            // Started before any source loads, so one silent source cannot hold back the result.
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

                // Null entries, entries without a type, and types that build no ad are skipped and
                // never tracked.
                InterstitialAd ad = slotInfo.adnType.createInterstitialAd();
                if (ad != null) {
                    log("start load " + slotInfo);
                    // Tracked before load() is called, so a callback fired during load() can still
                    // remove it.
                    loadingAds.add(ad);
                    ad.setListener(new InterstitialAd.InterstitialAdListener(){


                        @Override
                        public void onAdLoadFailedUIThread(int code, String msg) {
                            log(slotInfo.ritId + " onAdLoadFailedUIThread code = " + code + " msg = " + msg);
                            // A late result after the timeout is dropped, because that ad was
                            // already told it lost; so is an error after the ad loaded.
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
                            // Once the timeout has posted a result, a late success is ignored;
                            // this ad was already told it lost by TIME_OUT.
                            if (isTimedOut()) {
                                log("onAdLoadedUIThread timeout");
                                return;
                            }
                            // Removed before choosing and checking, so the empty check counts this
                            // ad as settled.
                            loadingAds.remove(ad);
                            handleAdLoaded(ad);
                            checkAllLoadingFinish();
                        }

                        @Override
                        public void onInterstitialAdClickUIThread() {
                            log(slotInfo.ritId + " onInterstitialAdClickUIThread");
                            callInterstitialAdClick();
                        }

                        @Override
                        public void onInterstitialAdClosedUIThread() {
                            log(slotInfo.ritId + " onInterstitialAdClosedUIThread");
                            callInterstitialClosed();
                        }

                        @Override
                        public void onInterstitialAdLeftApplicationUIThread() {
                            log(slotInfo.ritId + " onInterstitialAdLeftApplicationUIThread");
                            callInterstitialAdLeftApplication();
                        }

                        @Override
                        public void onInterstitialAdOpenedUIThread() {
                            log(slotInfo.ritId + " onInterstitialAdOpenedUIThread");
                            callInterstitialAdOpened();
                        }

                        @Override
                        public void onInterstitialAdShowUIThread() {
                            log(slotInfo.ritId + " onInterstitialAdShowUIThread");
                            callInterstitialShow();
                        }

                    });
                    // Interstitial loads pass only the source's rit id.
                    ad.load(context, new InterstitialLoadParams(slotInfo.ritId));
                } else {
                    log("skip load, because create Interstitial Ad is null");
                }
            }

            // If every entry was skipped, the list is empty here, so the timeout is stopped and
            // "no ad" is reported at once.
            checkAllLoadingFinish();
        } else {
            log("find rits is empty");
            callLoadFail(new GMCustomAdError(AdErrorType.LOAD_ERROR.code,
                    AdErrorType.LOAD_ERROR.message + config.getADNNetworkSlotId() + " can not find rits: " + slotId));
        }
    }

    // Keeps the ad with the higher eCPM and tells the other one it lost.
    private void handleAdLoaded(InterstitialAd ad) {
        if (chosenAd == null) {
            log("handledAdLoaded mChosenNetwork is null, select it");
            chosenAd = ad;
        } else {
            // Strict comparison: on equal prices the ad that loaded first stays the winner and the
            // newcomer gets LOW_PRICE.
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
     * Runs after each settled load and once after the start loop. Only an empty list cancels the
     * timeout and posts the result.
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
     * The slot id in each message is empty until loadAd reads it from the config.
     */
    private void log(String msg){
        CBLogger.logDebug("CBInterstitialAdapter",slotId, msg);
    }
}
