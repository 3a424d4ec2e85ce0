/*
 * Turns the SDK's interstitial load callbacks into calls on the game's
 * MediationInterstitialFullAdListener. Load success and material caching each post a task that
 * wraps this listener's ad and dto in a new InterstitialFullAdWrapper. So the game can receive two
 * wrappers over one SDK ad. A load failure is reported to the error-convert service and then
 * posted as a code and message. The game listener is only reached through tasks posted via
 * MainThreadExecutor.
 */
package com.ss.union.game.sdk.ad.ad_mediation.impl;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback;
import com.ss.union.game.sdk.ad.ad_mediation.LGMediationAdService;
import com.ss.union.game.sdk.ad.ad_mediation.util.AdDebugLogger;
import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdInterstitialFullAdDTO;
import com.ss.union.game.sdk.core.base.debug.error_convert.entity.ErrorConvertEntity;
import com.ss.union.game.sdk.core.base.debug.error_convert.impl.ErrorConvertServiceImpl;
import foundation.engine.android.sdk.core.lib.util.MainThreadExecutor;

/**
 * 插屏加载监听
 */
class InterstitialFullAdLoadListener implements GMInterstitialFullAdLoadCallback {
    final LGMediationAdServiceImpl service;
    final LGMediationAdService.MediationInterstitialFullAdListener listener;
    /**
     * Shared by every wrapper the tasks create for this load; destroying one wrapper acts on this
     * same SDK object.
     */
    final GMInterstitialFullAd ad;
    final LGMediationAdInterstitialFullAdDTO dto;

    InterstitialFullAdLoadListener(
            LGMediationAdServiceImpl service,
            LGMediationAdService.MediationInterstitialFullAdListener listener,
            GMInterstitialFullAd ad,
            LGMediationAdInterstitialFullAdDTO dto) {
        this.service = service;
        this.listener = listener;
        this.ad = ad;
        this.dto = dto;
    }

    @Override
    public void onInterstitialFullAdLoad() {
        // 广告load成功
        AdDebugLogger.log("onInterstitialFullAdLoad() AdLoaded");
        // InterstitialFullLoadTask builds the wrapper when it runs; no interaction listener is
        // attached until the wrapper is shown.
        MainThreadExecutor.post(new InterstitialFullLoadTask(this));
    }

    @Override
    public void onInterstitialFullCached() {
        // 视频广告素材加载到本地成功回调
        AdDebugLogger.log("onInterstitialFullCached() Cached");
        MainThreadExecutor.post(new InterstitialFullCachedTask(this));
    }

    @Override
    public void onInterstitialFullLoadFail(@NonNull AdError adError) {
        // 广告加载失败
        int code = adError.code;
        // Normalises a null or empty message to "", so the report and the game's onError never get
        // null from this path.
        String msg = TextUtils.isEmpty(adError.message) ? "" : adError.message;
        AdDebugLogger.log("onInterstitialFullLoadFail() fail " + adError.toString());
        // Reported with the fixed first argument "03" on the SDK's callback thread, before the
        // failure task is posted.
        ErrorConvertServiceImpl.getErrorConvertService().handleError(new ErrorConvertEntity("03", code, msg));
        MainThreadExecutor.post(new InterstitialFullLoadErrorTask(this, code, msg));
    }
}
