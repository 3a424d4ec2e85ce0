/*
 * Acts as a rewarded-video custom adapter that runs a local auction across every network
 * configured for its slot. load moves to the UI thread, where loadAd starts one RewardAd per
 * usable config entry and tracks each in a pending list. Each answer updates the single chosen ad,
 * and a lower-priced or failed network is told it lost. When the pending list empties or the
 * timeout fires, the result is reported, carrying the winner's price when bidding is on. Showing,
 * pausing, resuming, destroying, readiness and bid results are then delegated to the chosen ad,
 * and its playback events are forwarded to the base class callbacks.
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
import com.bytedance.msdk.api.v2.ad.custom.reward.GMCustomRewardAdapter;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;
import com.ss.union.game.sdk.ad.client_bidding.util.CBLogger;
import com.ss.union.game.sdk.ad.client_bidding.util.CBThreadUtils;
import com.ss.union.game.sdk.ad.bidding.adapter.RewardAd;
import com.ss.union.game.sdk.ad.adn.rit.AdSlotConfig;
import com.ss.union.game.sdk.ad.adn.rit.DefaultRewardAdRequest;
import com.ss.union.game.sdk.ad.bidding.config.AdConfigManager;
import com.ss.union.game.sdk.ad.adn.error.AdErrorType;
import com.ss.union.game.sdk.ad.adn.error.AdNetworkType;
import com.ss.union.game.sdk.ad.adn.error.BiddingLossCode;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * @Description 激励视频适配器
 */
public class CBRewardAdapter extends GMCustomRewardAdapter {
    /**
     * Network slot id from the service config; it stays empty until loadAd reads it, and is used
     * both as the config lookup key and as the log tag.
     */
    private String adnSlotId = "";
    /**
     * Current auction winner, null until the first network loads. Every lifecycle and show call
     * acts on it and does nothing while it is null.
     */
    private RewardAd chosenAd;
    /**
     * Networks whose load was started but that have not answered yet. Its empty state both
     * triggers the result and gates the cache event.
     */
    private final List<RewardAd> loadingAdapterList = new LinkedList<>();

    /**
     * Set when every load has finished or the adapter is destroyed, so a timeout runnable that is
     * already running does not post the result.
     */
    private boolean timeoutCancelled = false;
    /**
     * Set only by the timeout runnable; after that, load and failure callbacks are ignored.
     */
    private boolean timedOut = false;
    /**
     * The loaded flag is set before the cache event reaches the UI thread, so both the result and
     * the event can see it; the cache is reported once.
     */
    private boolean videoCacheReported = false;
    /**
     * Main-looper handler, so the timeout runs on the main thread, the same thread load posts
     * loadAd to.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * When the deadline passes, posts the result with whatever has loaded, unless stopTimeout
     * already ran.
     */
    private final Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            logMessage("timeout runnable run " + timeoutCancelled);
            if (!timeoutCancelled) {
                timedOut = true;
                postLoadResult();
            }
        }
    };

    @Override
    public GMAdConstant.AdIsReadyStatus isReadyStatus() {
        if (chosenAd != null && chosenAd.isReady()) {
            logMessage("isReady = true");
            return GMAdConstant.AdIsReadyStatus.AD_IS_READY;
        }
        logMessage("isReady = false");
        return GMAdConstant.AdIsReadyStatus.AD_IS_NOT_READY;
    }

    @Override
    public void load(final Context context, final GMAdSlotRewardVideo adSlot, final GMCustomServiceConfig serviceConfig) {
        // Running loadAd on the UI thread keeps the lists and flags on one thread with the
        // main-looper timeout.
        CBThreadUtils.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                loadAd(context, adSlot, serviceConfig);
            }
        });
    }

    @Override
    public void onDestroy() {
        logMessage("onDestroy");
        super.onDestroy();
        stopTimeout();
        if (chosenAd != null) {
            chosenAd.destroy();
        }
    }

    @Override
    public void onPause() {
        logMessage("onPause");
        super.onPause();
        if (chosenAd != null) {
            chosenAd.pause();
        }
    }

    @Override
    public void onResume() {
        logMessage("onResume");
        super.onResume();
        if (chosenAd != null) {
            chosenAd.resume();
        }
    }

    @Override
    public void receiveBidResult(boolean win, double winnerPrice, int loseReason, Map<String, Object> extra) {
        super.receiveBidResult(win, winnerPrice, loseReason, extra);
        logMessage("receiveBidResult win = " + win + " winnerPrice = " + winnerPrice + " loseReason = " + loseReason);
        if (chosenAd != null) {
            chosenAd.receiveBidResult(win, winnerPrice, loseReason, extra);
        }
    }

    @Override
    public void showAd(Activity activity) {
        logMessage("start showAd");
        if (chosenAd != null) {
            chosenAd.show(activity);
        }
    }

    /**
     * Fails without starting any request when an argument is null or the config has no entries for
     * the slot id. Null entries, entries without a network type, and types that create no reward
     * ad are skipped.
     */
    private void loadAd(Context context, GMAdSlotRewardVideo adSlot, GMCustomServiceConfig serviceConfig) {
        if (context == null) {
            logMessage("context is null");
            callLoadFail(new GMCustomAdError(AdErrorType.LOAD_ERROR.code,
                    AdErrorType.LOAD_ERROR.message + "context is null"));
            return;
        }
        if (adSlot == null) {
            logMessage("adSlot is null");
            callLoadFail(new GMCustomAdError(AdErrorType.LOAD_ERROR.code,
                    AdErrorType.LOAD_ERROR.message + "adSlot is null"));
            return;
        }
        if (serviceConfig == null) {
            logMessage("serviceConfig is null");
            callLoadFail(new GMCustomAdError(AdErrorType.LOAD_ERROR.code,
                    AdErrorType.LOAD_ERROR.message + "service config is null"));
            return;
        }
        adnSlotId = serviceConfig.getADNNetworkSlotId();
        logMessage("ad start Load");
        List<AdSlotConfig.AdSlotInfo> rits = AdConfigManager.getRitAdnInfos(adnSlotId);
        if (rits == null || rits.size() <= 0) {
            logMessage("find rits is empty");
            callLoadFail(new GMCustomAdError(AdErrorType.LOAD_ERROR.code,
                    AdErrorType.LOAD_ERROR.message + serviceConfig.getADNNetworkSlotId() + " can not find rits: " + adnSlotId));
            return;
        }
        // Started before any request, so networks that never answer cannot hold the result back.
        startTimeout();
        for (final AdSlotConfig.AdSlotInfo rit : rits) {
            if (rit == null) {
                logMessage("skip load, because rit is null");
                continue;
            }
            final AdNetworkType adnNetworkType = rit.adnType;
            if (adnNetworkType == null) {
                logMessage("skip load, because rit.adnType is null = " + rit);
                continue;
            }
            final RewardAd rewardAd = adnNetworkType.createRewardAd();
            if (rewardAd == null) {
                logMessage("skip load, because createRewardAd is null");
                continue;
            }
            logMessage("start load " + rit);
            // Added before load, so the failure callback's membership check sees it as pending.
            loadingAdapterList.add(rewardAd);
            rewardAd.setListener(new RewardAd.RewardAdListener() {
                @Override
                public void onAdLoadedUIThread() {
                    logMessage(rit.ritId + " onAdLoadedUIThread");
                    if (isTimedOut()) {
                        logMessage("onAdLoadedUIThread timeout");
                        return;
                    }
                    // Removed before checkAllLoaded, so the last answer empties the list and posts
                    // the result.
                    loadingAdapterList.remove(rewardAd);
                    handleAdLoaded(rewardAd);
                    checkAllLoaded();
                }

                @Override
                public void onAdLoadFailedUIThread(int code, String message) {
                    logMessage(rit.ritId + " onAdLoadFailedUIThread code = " + code + " msg = " + message);
                    // An error from a network that has already answered (after a timeout or after it
                    // loaded) is no load result.
                    if (isTimedOut() || !loadingAdapterList.contains(rewardAd)) {
                        logMessage("onAdLoadFailedUIThread timeout");
                        return;
                    }
                    // A failed network is told it lost with the no-ad code before it leaves the
                    // pending list.
                    rewardAd.receiveBidResult(false, 0, BiddingLossCode.NO_AD.getLossCode(), null);
                    loadingAdapterList.remove(rewardAd);
                    checkAllLoaded();
                }

                @Override
                public void onAdVideoCacheUIThread() {
                    logMessage(rit.ritId + " onAdVideoCacheUIThread");
                    // Cache events are not gated by the timeout; notifyAdCached decides whether
                    // this network's cache counts.
                    notifyAdCached(rewardAd);
                }

                @Override
                public void onSkippedVideoUIThread() {
                    logMessage(rit.ritId + " onSkippedVideoUIThread");
                    callRewardSkippedVideo();
                }

                @Override
                public void onVideoCompleteUIThread() {
                    logMessage(rit.ritId + " onVideoCompleteUIThread");
                    callRewardVideoComplete();
                }

                @Override
                public void onVideoErrorUIThread() {
                    logMessage(rit.ritId + " onVideoErrorUIThread");
                    callRewardVideoError();
                }

                @Override
                public void onRewardVerifyUIThread(final RewardAd.RewardVerifyInfo verifyInfo) {
                    logMessage(rit.ritId + " onRewardVerifyUIThread");
                    // Wraps the verify info in a RewardItem whose getters read its fields on each
                    // call.
                    callRewardVerify(new RewardItem() {
                        @Override
                        public float getAmount() {
                            return verifyInfo.rewardAmount;
                        }

                        @Override
                        public String getRewardName() {
                            return verifyInfo.rewardName;
                        }

                        @Override
                        public boolean rewardVerify() {
                            return verifyInfo.verified;
                        }

                        @Override
                        public Map<String, Object> getCustomData() {
                            return verifyInfo.extra;
                        }
                    });
                }

                @Override
                public void onRewardedAdClosedUIThread() {
                    logMessage(rit.ritId + " onRewardedAdClosedUIThread");
                    callRewardedAdClosed();
                }

                @Override
                public void onRewardedAdShowUIThread() {
                    logMessage(rit.ritId + " onRewardedAdShowUIThread");
                    callRewardedAdShow();
                }

                @Override
                public void onRewardClickUIThread() {
                    logMessage(rit.ritId + " onRewardClickUIThread");
                    callRewardClick();
                }
            });
            // Each network receives the slot's reward amount, reward name and mute setting.
            DefaultRewardAdRequest defaultRewardAdRequest = new DefaultRewardAdRequest(rit.ritId, adSlot.getRewardAmount(), adSlot.getRewardName(), adSlot.isMuted());
            // Vertical only when the slot's orientation value is 2; any other value leaves
            // vertical false.
            defaultRewardAdRequest.vertical = adSlot.getOrientation() == 2;
            rewardAd.load(context, defaultRewardAdRequest);
        }
        // If every entry was skipped, the pending list is empty, so this posts the no-ad failure
        // at once.
        checkAllLoaded();
    }

    private void startTimeout() {
        long timeout = AdConfigManager.getTimeout();
        logMessage("start timeout " + timeout);
        handler.postDelayed(timeoutRunnable, timeout);
    }

    private void stopTimeout() {
        logMessage("stop timeout");
        timeoutCancelled = true;
        handler.removeCallbacks(timeoutRunnable);
    }

    private boolean isTimedOut() {
        return timedOut;
    }

    /**
     * Bidding counts as on only when the inherited bidding type equals 1.
     */
    private boolean isBiddingEnabled() {
        return getBiddingType() == 1;
    }

    /**
     * Keeps the higher-priced ad and tells the other one it lost for low price. Ties go to the
     * current winner. With the winner at 10, a new ad at 12 replaces it and the old one is told it
     * lost, while a new ad at 10 is itself told it lost.
     */
    private void handleAdLoaded(RewardAd rewardAd) {
        if (chosenAd == null) {
            logMessage("handledAdLoaded mChosenNetwork is null, select it");
            chosenAd = rewardAd;
        } else if (rewardAd.getPrice() > chosenAd.getPrice()) {
            logMessage("handledAdLoaded mChosenNetwork is small adnNetwork");
            chosenAd.receiveBidResult(false, 0, BiddingLossCode.LOW_PRICE.getLossCode(), null);
            chosenAd = rewardAd;
        } else {
            logMessage("handledAdLoaded adnNetwork  is small mChosenNetwork");
            rewardAd.receiveBidResult(false, 0, BiddingLossCode.LOW_PRICE.getLossCode(), null);
        }
    }

    private void notifyAdCached(RewardAd rewardAd) {
        // The cache event is reported only after all loads have answered, only for the winner, and
        // only when the winner says it is loaded. An event that arrives while others are still
        // pending is dropped here, and postLoadResult checks again once the list is clear.
        if (!videoCacheReported && loadingAdapterList.isEmpty() && chosenAd == rewardAd && rewardAd.isLoaded()) {
            videoCacheReported = true;
            logMessage("postAdCached");
            callAdVideoCache();
        }
    }

    /**
     * Reports failure when no network won. Otherwise it reports success and then tries the cache
     * event for the winner, because that event may have arrived earlier and been held back.
     */
    private void postLoadResult() {
        // Only a timeout reaches this with networks still loading. They are told they lost by
        // time-out and the list is cleared, which also lets the cache check below pass.
        if (!loadingAdapterList.isEmpty()) {
            logMessage("postLoadResult mLoadingAdapterList is not empty");
            for (RewardAd rewardAd : loadingAdapterList) {
                rewardAd.receiveBidResult(false, 0, BiddingLossCode.TIME_OUT.getLossCode(), null);
            }
            loadingAdapterList.clear();
        }
        if (chosenAd == null) {
            logMessage("postLoadResult mChosenNetwork is null");
            callLoadFail(new GMCustomAdError(AdErrorType.LOAD_ERROR.code, AdErrorType.LOAD_ERROR.message + "no ad"));
        } else {
            // Example: a winner priced 8.5 with bidding on reports success with 8.5; with bidding
            // off, no price is passed.
            if (isBiddingEnabled()) {
                double price = chosenAd.getPrice();
                logMessage("postLoadResult callLoadSuccess ecpm = " + price);
                callLoadSuccess(price);
            } else {
                logMessage("postLoadResult callLoadSuccess");
                callLoadSuccess();
            }
            notifyAdCached(chosenAd);
        }
    }

    private void checkAllLoaded() {
        // Called after each answer and once after the request loop. Stopping the timeout first
        // keeps the runnable from posting a second result.
        if (loadingAdapterList.isEmpty()) {
            logMessage("checkAllLoadingFinish mLoadingAdapterList is empty");
            stopTimeout();
            postLoadResult();
        } else {
            logMessage("checkAllLoadingFinish mLoadingAdapterList is not empty");
        }
    }

    private void logMessage(String msg) {
        CBLogger.logDebug("CBRewardAdapter", adnSlotId, msg);
    }
}
