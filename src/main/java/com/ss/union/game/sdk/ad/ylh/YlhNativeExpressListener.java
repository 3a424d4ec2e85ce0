/*
 * Receives the SDK's callbacks for one load request and routes them. onADLoaded wraps each
 * non-null SDK view in a YlhNativeExpressAdView, keeps it in a map keyed by the SDK view, and
 * sends the wrappers to the owner. Later click, exposure, render and close callbacks look up the
 * wrapper by SDK view and are ignored when none is found. onRenderSuccess asks the owner to
 * measure the view and reports that size.
 */
package com.ss.union.game.sdk.ad.ylh;

import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.ss.union.game.sdk.ad.adn.error.AdErrorType;
import com.ss.union.game.sdk.ad.adn.rit.NativeAdData;
import com.ss.union.game.sdk.ad.adn.rit.NativeExpressAdRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class YlhNativeExpressListener implements NativeExpressAD.NativeExpressADListener {
    final YlhNativeExpressAd owner;
    final NativeExpressAdRequest loadParams;

    /**
     * The map is never cleared except on close, so a wrapper stays reachable until its view is
     * closed.
     */
    private Map<NativeExpressADView, NativeAdData> adViewMap;

    YlhNativeExpressListener(YlhNativeExpressAd ad, NativeExpressAdRequest loadParams) {
        owner = ad;
        this.loadParams = loadParams;
        adViewMap = new HashMap<>();
    }

    @Override
    public void onADClicked(NativeExpressADView nativeExpressADView) {
        owner.logInfo("onADClicked");
        NativeAdData adView = adViewMap.get(nativeExpressADView);
        if (adView != null) {
            adView.notifyAdClick();
        }
    }

    @Override
    public void onADClosed(NativeExpressADView nativeExpressADView) {
        owner.logInfo("onADClosed");
        NativeAdData adView = adViewMap.get(nativeExpressADView);
        if (adView != null) {
            adView.onDestroy();
        }
        // The entry is removed after the wrapper is destroyed, so later callbacks for that view
        // are ignored.
        adViewMap.remove(nativeExpressADView);
    }

    @Override
    public void onADExposure(NativeExpressADView nativeExpressADView) {
        owner.logInfo("onADExposure");
        NativeAdData adView = adViewMap.get(nativeExpressADView);
        if (adView != null) {
            adView.notifyAdShow();
        }
    }

    @Override
    public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
        owner.logInfo("onADLeftApplication");
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> list) {
        owner.logInfo("onADLoaded");
        List<NativeAdData> adData = new ArrayList<>();
        if (list != null) {
            // The index advances only for non-null views, so posId "p" with [a, null, b] gives
            // "p_0" and "p_1".
            int i = 0;
            for (NativeExpressADView expressView : list) {
                if (expressView != null) {
                    YlhNativeExpressAdView view = new YlhNativeExpressAdView(expressView, owner.posId + "_" + i++);
                    adViewMap.put(expressView, view);
                    adData.add(view);
                }
            }
        }
        // Logs the SDK list size, nulls included, which can be larger than the number of wrappers
        // sent.
        owner.logInfo("onADLoaded size = " + (list != null ? list.size() : 0));
        // Sent even when it is empty, for example when the list is null.
        owner.dispatchAdLoaded(adData);
    }

    @Override
    public void onNoAD(AdError adError) {
        owner.logInfo("onNoAD");
        if (adError != null) {
            owner.dispatchLoadFailed(adError.getErrorCode(), adError.getErrorMsg());
        } else {
            // Without an SDK error object, the generic load error code is used with "no ad" added
            // to its message.
            owner.dispatchLoadFailed(AdErrorType.LOAD_ERROR.code, AdErrorType.LOAD_ERROR.message + "no ad");
        }
    }

    @Override
    public void onRenderFail(NativeExpressADView nativeExpressADView) {
        owner.logInfo("onRenderFail");
        NativeAdData adView = adViewMap.get(nativeExpressADView);
        if (adView != null) {
            adView.notifyRenderFail(nativeExpressADView, AdErrorType.RENDER_FAIL.message, AdErrorType.RENDER_FAIL.code);
        }
    }

    @Override
    public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
        owner.logInfo("onRenderSuccess");
        NativeAdData adView = adViewMap.get(nativeExpressADView);
        if (adView == null) {
            return;
        }
        // The size comes from the owner's aspect-ratio measurement, not from the requested size.
        ADSize size = owner.measureAdSize(loadParams, nativeExpressADView);
        adView.notifyRenderSuccess(size.getWidth(), size.getHeight());
    }
}
