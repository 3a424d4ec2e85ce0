/*
 * Relays banner load results from the mediation SDK to the game's banner listener. Each outcome is
 * logged, then posted to the main thread as a Runnable (BannerLoadNotifier or BannerErrorNotifier)
 * built with this callback. The listener is therefore called on that thread whichever thread the
 * SDK reports on. Failures also go to the error-convert service first.
 */
package com.ss.union.game.sdk.ad.ad_mediation.impl;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback;
import com.ss.union.game.sdk.ad.ad_mediation.LGMediationAdService;
import com.ss.union.game.sdk.ad.ad_mediation.util.AdDebugLogger;
import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdNativeBannerAdDTO;
import com.ss.union.game.sdk.core.base.debug.error_convert.entity.ErrorConvertEntity;
import com.ss.union.game.sdk.core.base.debug.error_convert.impl.ErrorConvertServiceImpl;
import foundation.engine.android.sdk.core.lib.util.MainThreadExecutor;

class BannerAdLoadCallback implements GMBannerAdLoadCallback {

    final LGMediationAdServiceImpl service;
    final LGMediationAdService.MediationBannerAdListener listener;
    /**
     * The banner ad and its request DTO are kept so BannerLoadNotifier can wrap them in a BannerAd
     * once loading succeeds.
     */
    final GMBannerAd bannerAd;
    final LGMediationAdNativeBannerAdDTO dto;

    BannerAdLoadCallback(LGMediationAdServiceImpl service, LGMediationAdService.MediationBannerAdListener listener, GMBannerAd bannerAd, LGMediationAdNativeBannerAdDTO dto) {
        this.service = service;
        this.listener = listener;
        this.bannerAd = bannerAd;
        this.dto = dto;
    }

    @Override
    public void onAdLoaded() {
        AdDebugLogger.log("loadBannerAd() AdLoaded");
        MainThreadExecutor.post(new BannerLoadNotifier(
        this
        ));
    }

    @Override
    public void onAdFailedToLoad(@NonNull AdError adError) {
        int code = adError.code;
        // A null or empty SDK message becomes "", so the listener never receives null as the
        // message.
        String message = TextUtils.isEmpty(adError.message)? "" : adError.message;
        AdDebugLogger.log("loadBannerAd() fail " + adError.toString());
        // The error is reported with its code and normalised message before the listener task is
        // posted.
        ErrorConvertServiceImpl.getErrorConvertService().handleError(new ErrorConvertEntity("03", code, message));
        MainThreadExecutor.post(new BannerErrorNotifier(
                this
                , code, message));
    }
}
