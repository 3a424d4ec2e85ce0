/*
 * Loads native express ads for one custom slot from every network configured for it, merges what
 * comes back, and reports a single success or failure to the owning CBNativeAdapter. load checks
 * its inputs, starts a main-thread timeout, and starts one NativeExpressAd for each usable config
 * entry, tracking each in a pending list. Each load or failure callback removes its ad from that
 * list, and loaded results are wrapped, priced and trimmed to the requested count, keeping the
 * highest prices. The result is posted when the pending list empties or when the timeout fires.
 * Once timed out, every later load or failure callback is dropped.
 */
package com.ss.union.game.sdk.ad.client_bidding.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.msdk.api.v2.GMAdConstant;
import com.bytedance.msdk.api.v2.ad.custom.GMCustomAdError;
import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomServiceConfig;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;
import com.ss.union.game.sdk.ad.client_bidding.util.CBLogger;
import com.ss.union.game.sdk.ad.bidding.adapter.NativeExpressAd;
import com.ss.union.game.sdk.ad.adn.rit.AdSlotConfig;
import com.ss.union.game.sdk.ad.adn.rit.ClientBiddingNativeAd;
import com.ss.union.game.sdk.ad.adn.rit.NativeAdData;
import com.ss.union.game.sdk.ad.adn.rit.NativeExpressAdRequest;
import com.ss.union.game.sdk.ad.bidding.config.AdConfigManager;
import com.ss.union.game.sdk.ad.adn.error.AdErrorType;
import com.ss.union.game.sdk.ad.adn.error.AdNetworkType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

class CBNativeExpressAdapter implements CBNativeAdapter.ICBNativeAdapter {
    /**
     * Owning adapter that receives the final success or failure and supplies the bidding type;
     * each call through it is skipped while it is null.
     */
    private CBNativeAdapter adapter;
    private String adnSlotId = "";
    /**
     * Ads whose load has been started but that have not answered yet. An empty list means every
     * network has finished, so the result can be posted.
     */
    private final List<NativeExpressAd> loadingAdapterList = new LinkedList<>();
    /**
     * Wrapped ads kept across all networks; after handleAdLoaded returns it holds at most adCount
     * entries, and this same list is handed to the adapter on success.
     */
    private final List<ClientBiddingNativeAd> loadedAdList = new LinkedList<>();
    /**
     * Set by stopTimeout once all loads have answered; the runnable checks it in addition to being
     * removed from the handler.
     */
    private boolean timeoutCancelled = false;
    /**
     * Set only when the timeout fires first; load and failure callbacks then drop their results so
     * the outcome already posted is not changed.
     */
    private boolean timedOut = false;
    /**
     * Bound to the main looper, so the timeout runnable runs on the main thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * When the deadline passes, posts whatever has loaded so far unless stopTimeout already ran.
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

    /**
     * Number of ads requested, forced to at least 1 in load; it is also the cap applied when
     * merging results.
     */
    private int adCount;

    public CBNativeExpressAdapter(CBNativeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void load(Context context, GMAdSlotNative gmAdSlotNative, GMCustomServiceConfig serviceConfig) {
        if (context == null) {
            logMessage("context is null");
            notifyLoadFail(new GMCustomAdError(AdErrorType.LOAD_ERROR.code,
                    AdErrorType.LOAD_ERROR.message + "context is null"));
            return;
        }
        if (gmAdSlotNative == null) {
            logMessage("adSlot is null");
            notifyLoadFail(new GMCustomAdError(AdErrorType.LOAD_ERROR.code,
                    AdErrorType.LOAD_ERROR.message + "adSlot is null"));
            return;
        }
        if (serviceConfig == null) {
            logMessage("serviceConfig is null");
            notifyLoadFail(new GMCustomAdError(AdErrorType.LOAD_ERROR.code,
                    AdErrorType.LOAD_ERROR.message + "service config is null"));
            return;
        }
        adnSlotId = serviceConfig.getADNNetworkSlotId();
        logMessage("ad start Load");
        List<AdSlotConfig.AdSlotInfo> rits = AdConfigManager.getRitAdnInfos(adnSlotId);
        if (rits == null || rits.size() <= 0) {
            logMessage("find rits is empty");
            notifyLoadFail(new GMCustomAdError(AdErrorType.LOAD_ERROR.code,
                    AdErrorType.LOAD_ERROR.message + serviceConfig.getADNNetworkSlotId() + " can not find rits: " + adnSlotId));
            return;
        }
        // Started before any request, so networks that never answer cannot hold the result back.
        startTimeout();
        this.adCount = gmAdSlotNative.getAdCount();
        // A count of 0 or below becomes 1; for example, getAdCount() returning 0 still asks each
        // network for one ad.
        adCount = adCount <= 0 ? 1 : adCount;
        int expressViewWidth = gmAdSlotNative.getWidth();
        int expressViewHeight = gmAdSlotNative.getHeight();
        // Read once, so every ad from this load uses the same pricing rule.
        final boolean biddingEnabled = isBiddingEnabled();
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
            final NativeExpressAd nativeExpressAd = adnNetworkType.createNativeExpressAd();
            if (nativeExpressAd == null) {
                logMessage("skip load, because createBannerAd is null");
                continue;
            }
            logMessage("start load " + rit);
            // Registered as pending before load is called, so its callback finds it in the list.
            loadingAdapterList.add(nativeExpressAd);
            nativeExpressAd.setListener(new NativeExpressAd.NativeExpressAdListener() {
                @Override
                public void onAdLoadFailedUIThread(int code, String msg) {
                    logMessage(rit.ritId + " onAdLoadFailedUIThread code = " + code + " msg = " + msg);
                    if (isTimedOut()) {
                        logMessage("onAdLoadFailedUIThread timeout");
                        return;
                    }
                    loadingAdapterList.remove(nativeExpressAd);
                    checkAllLoaded();
                }

                @Override
                public void onAdLoadedUIThread(List<NativeAdData> list) {
                    logMessage(rit.ritId + " onAdLoadedUIThread");
                    if (isTimedOut()) {
                        logMessage("onAdLoadedUIThread timeout");
                        return;
                    }
                    loadingAdapterList.remove(nativeExpressAd);
                    // This local list shadows the field. It holds only this network's wrapped ads
                    // until handleAdLoaded merges them.
                    List<ClientBiddingNativeAd> loadedAdList = new ArrayList<>();
                    if (list != null) {
                        for (NativeAdData nativeAdData : list) {
                            if (nativeAdData == null) {
                                continue;
                            }
                            // Each ad is keyed by the network slot id plus the data's unique id;
                            // for example, slot s1 and id 42 give s1_42.
                            final ClientBiddingNativeAd clientBiddingNativeAd = new ClientBiddingNativeAd(nativeAdData, (adnSlotId + "_" + nativeAdData.getUniqueId()));
                            // With bidding off every price is 0, so the trim in handleAdLoaded
                            // cannot rank these ads by price.
                            if (biddingEnabled) {
                                clientBiddingNativeAd.setBiddingPrice(nativeAdData.getPrice());
                            } else {
                                clientBiddingNativeAd.setBiddingPrice(0);
                            }
                            nativeAdData.setNativeAd(clientBiddingNativeAd);
                            loadedAdList.add(clientBiddingNativeAd);
                        }
                    }
                    handleAdLoaded(loadedAdList);
                    checkAllLoaded();
                }
            });
            NativeExpressAdRequest loadParams = new NativeExpressAdRequest(rit.ritId, expressViewWidth, expressViewHeight, adCount);
            nativeExpressAd.load(context, loadParams);
        }
        // Covers the case where every entry was skipped: the pending list is then empty, and a
        // no-ad failure is posted at once.
        checkAllLoaded();
    }

    /**
     * Called after each answer and once after the request loop. Stopping the timeout before
     * posting keeps the runnable from posting a second result.
     */
    private void checkAllLoaded() {
        if (loadingAdapterList.isEmpty()) {
            logMessage("checkAllLoadingFinish mLoadingAdapterList is empty");
            stopTimeout();
            postLoadResult();
        } else {
            logMessage("checkAllLoadingFinish mLoadingAdapterList is not empty");
        }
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
     * Bidding counts as on only when an owning adapter exists and reports bidding type 1.
     */
    private boolean isBiddingEnabled() {
        return adapter != null && adapter.getBiddingType() == 1;
    }

    /**
     * Merges one network's ads, then trims the list to adCount. Example with adCount 2: existing
     * prices 5 and 3 plus a new 4 give three ads, sorted to 5, 4, 3. The 3 is removed and told it
     * lost for low price, with a winning price of 0.
     */
    private void handleAdLoaded(List<ClientBiddingNativeAd> clientBiddingNativeAds) {
        logMessage("handleAdLoaded");
        loadedAdList.addAll(clientBiddingNativeAds);
        if (loadedAdList.size() > adCount) {
            logMessage("handleAdLoaded size > adCount");
            // highest price first, so the cheapest ads are dropped from the end
            Collections.sort(loadedAdList, new Comparator<ClientBiddingNativeAd>() {
                @Override
                public int compare(ClientBiddingNativeAd first, ClientBiddingNativeAd second) {
                    double diff = first.getBiddingPrice() - second.getBiddingPrice();
                    if (diff > 0) {
                        return -1;
                    } else if (diff < 0) {
                        return 1;
                    }
                    return 0;
                }
            });
            // Collections.sort is stable, so among equal prices the ads that arrived first stay
            // ahead and the latest arrivals are removed.
            while (loadedAdList.size() > adCount) {
                int lastIndex = loadedAdList.size() - 1;
                logMessage("handleAdLoaded remove lastIndex = " + lastIndex);
                ClientBiddingNativeAd removed = loadedAdList.remove(lastIndex);
                removed.receiveBidResult(false, 0, GMAdConstant.BiddingLossReason.LOW_PRICE.getLossReason(), null);
            }
        }
    }

    private void notifyLoadSuccess(List<ClientBiddingNativeAd> ads) {
        if (adapter != null) {
            adapter.callLoadSuccess(ads);
        }
    }

    /**
     * Reached from checkAllLoaded or from the timeout. On timeout, the ads loaded so far are
     * reported even though some networks never answered.
     */
    private void postLoadResult() {
        if (loadedAdList.isEmpty()) {
            logMessage("postLoadResult is empty call fail");
            notifyLoadFail(new GMCustomAdError(AdErrorType.LOAD_ERROR.code, AdErrorType.LOAD_ERROR.message + "no ad"));
        } else {
            logMessage("postLoadResult is not empty call success");
            notifyLoadSuccess(loadedAdList);
        }
    }

    private void notifyLoadFail(GMCustomAdError adError) {
        if (adapter != null) {
            adapter.callLoadFail(adError);
        }
    }

    private void logMessage(String msg) {
        CBLogger.logDebug("CBNativeExpressAdapter", adnSlotId, msg);
    }
}
