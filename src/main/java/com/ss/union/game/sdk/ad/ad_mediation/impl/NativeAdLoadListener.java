/*
 * Turns the SDK's native (feed) ad load callbacks into calls on the game's
 * MediationNativeAdListener. Success posts a NativeAdLoadRunnable with the whole list of loaded
 * ads. Failure reports the error to the error-convert service and then posts a
 * NativeAdErrorRunnable with the code and message. Both runnables get this listener, so they read
 * the dto and game listener from its fields when they run.
 */
package com.ss.union.game.sdk.ad.ad_mediation.impl;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback;
import com.ss.union.game.sdk.ad.ad_mediation.LGMediationAdService;
import com.ss.union.game.sdk.ad.ad_mediation.util.AdDebugLogger;
import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdNativeAdDTO;
import com.ss.union.game.sdk.core.base.debug.error_convert.entity.ErrorConvertEntity;
import com.ss.union.game.sdk.core.base.debug.error_convert.impl.ErrorConvertServiceImpl;
import foundation.engine.android.sdk.core.lib.util.MainThreadExecutor;

import java.util.List;

/**
 * 信息流监听
 */
class NativeAdLoadListener implements GMNativeAdLoadCallback {
    final LGMediationAdServiceImpl service;
    /**
     * The request's settings, passed along to whatever the load runnable builds from the returned
     * ads.
     */
    final LGMediationAdNativeAdDTO dto;
    final LGMediationAdService.MediationNativeAdListener listener;

    NativeAdLoadListener(LGMediationAdServiceImpl service, LGMediationAdNativeAdDTO dto, LGMediationAdService.MediationNativeAdListener listener) {
        this.service = service;
        this.dto = dto;
        this.listener = listener;
    }

    @Override
    public void onAdLoaded(@NonNull List<GMNativeAd> ads) {
        AdDebugLogger.log("loadNativeAd() AdLoaded");
        // The SDK's list is handed on unchanged; this listener neither filters it nor checks its
        // size, so an empty list also takes the success path.
        MainThreadExecutor.post(new NativeAdLoadRunnable(this, ads));
    }

    @Override
    public void onAdLoadedFail(@NonNull AdError adError) {
        int code = adError.code;
        // A null or empty message becomes "", so the error report and the posted task never carry
        // null from here.
        String msg = TextUtils.isEmpty(adError.message) ? "" : adError.message;
        AdDebugLogger.log("loadNativeAd() fail " + adError.toString());
        // Reported with the fixed first argument "03" on the SDK's callback thread, before the
        // game is told of the failure.
        ErrorConvertServiceImpl.getErrorConvertService().handleError(new ErrorConvertEntity("03", code, msg));
        MainThreadExecutor.post(new NativeAdErrorRunnable(this, code, msg));
    }
}
