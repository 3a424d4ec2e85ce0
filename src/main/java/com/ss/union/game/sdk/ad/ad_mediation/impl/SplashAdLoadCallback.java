/*
 * Receives splash-ad load events from the mediation SDK and relays them to the game's splash
 * listener on the main thread. Each of the three outcomes, failure, success and timeout, is logged
 * and then posted as its own notifier Runnable built with this callback. These are
 * SplashErrorNotifier, SplashLoadNotifier and SplashTimeoutNotifier, and they read the listener,
 * splash ad and DTO from its fields. Only failure is also reported to the error-convert service.
 */
package com.ss.union.game.sdk.ad.ad_mediation.impl;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;
import com.ss.union.game.sdk.ad.ad_mediation.LGMediationAdService;
import com.ss.union.game.sdk.ad.ad_mediation.util.AdDebugLogger;
import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdSplashAdDTO;
import com.ss.union.game.sdk.core.base.debug.error_convert.entity.ErrorConvertEntity;
import com.ss.union.game.sdk.core.base.debug.error_convert.impl.ErrorConvertServiceImpl;
import foundation.engine.android.sdk.core.lib.util.MainThreadExecutor;

class SplashAdLoadCallback implements GMSplashAdLoadCallback {

    final LGMediationAdServiceImpl service;
    final LGMediationAdService.MediationSplashAdListener listener;
    /**
     * The SDK splash ad and its request DTO, combined into a SplashAdImpl by SplashLoadNotifier
     * after a successful load.
     */
    final GMSplashAd splashAd;
    final LGMediationAdSplashAdDTO dto;

    SplashAdLoadCallback(LGMediationAdServiceImpl service, LGMediationAdService.MediationSplashAdListener listener, GMSplashAd splashAd, LGMediationAdSplashAdDTO dto) {
        this.service=service;
        this.listener=listener;
        this.splashAd=splashAd;
        this.dto=dto;
    }

    @Override
    public void onSplashAdLoadFail(@NonNull AdError adError) {
        int code = adError.code;
        // A null or empty SDK message becomes "", so the listener's onError never receives null.
        String message = TextUtils.isEmpty(adError.message)? "" : adError.message;
        AdDebugLogger.log("loadSplashAd() fail " + adError.toString());
        ErrorConvertServiceImpl.getErrorConvertService().handleError(new ErrorConvertEntity("03", code, message));
        MainThreadExecutor.post(new SplashErrorNotifier(
                this
                , code, message));
    }

    @Override
    public void onSplashAdLoadSuccess() {
        AdDebugLogger.log("loadSplashAd() load success");
        MainThreadExecutor.post(new SplashLoadNotifier(
        this
        ));
    }

    @Override
    public void onAdLoadTimeout() {
        AdDebugLogger.log("loadSplashAd() timeout");
        // Timeout gets its own listener method, onTimeout. It is neither reported to the
        // error-convert service nor delivered through onError.
        MainThreadExecutor.post(new SplashTimeoutNotifier(
        this
        ));
    }
}
