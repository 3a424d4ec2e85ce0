/*
 * Turns the mediation SDK's full-screen video load callbacks into calls on the game's
 * MediationFullScreenVideoAdListener. Each SDK callback logs and then posts a dedicated Runnable
 * through MainThreadExecutor. The game listener is never called directly from here. The load and
 * cached tasks read this listener's ad and dto fields and wrap them in a new
 * FullScreenVideoAdImpl. A failure is first reported to the error-convert service, then delivered
 * to the game as a code and message.
 */
package com.ss.union.game.sdk.ad.ad_mediation.impl;

import android.text.TextUtils;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAd;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdLoadCallback;
import com.ss.union.game.sdk.ad.ad_mediation.LGMediationAdService;
import com.ss.union.game.sdk.ad.ad_mediation.util.AdDebugLogger;
import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdFullScreenVideoAdDTO;
import com.ss.union.game.sdk.core.base.debug.error_convert.entity.ErrorConvertEntity;
import com.ss.union.game.sdk.core.base.debug.error_convert.impl.ErrorConvertServiceImpl;
import foundation.engine.android.sdk.core.lib.util.MainThreadExecutor;

/**
 * 全屏视频加载监听
 */
class FullVideoAdLoadListener implements GMFullVideoAdLoadCallback {
    final LGMediationAdServiceImpl service;
    final LGMediationAdService.MediationFullScreenVideoAdListener listener;
    /**
     * The one SDK ad whose load this listener follows; the load and cached callbacks each build a
     * separate wrapper around this same instance.
     */
    final GMFullVideoAd ad;
    final LGMediationAdFullScreenVideoAdDTO dto;

    FullVideoAdLoadListener(LGMediationAdServiceImpl service, LGMediationAdService.MediationFullScreenVideoAdListener listener, GMFullVideoAd ad, LGMediationAdFullScreenVideoAdDTO dto) {
        this.service = service;
        this.listener = listener;
        this.ad = ad;
        this.dto = dto;
    }

    @Override
    public void onFullVideoAdLoad() {
        // 广告加载成功
        AdDebugLogger.log("loadFullScreenVideoAd() AdLoaded");
        // The FullScreenVideoAdImpl is built inside FullVideoLoadTask when it runs, not here on
        // the SDK's callback thread.
        MainThreadExecutor.post(new FullVideoLoadTask(this));
    }

    @Override
    public void onFullVideoCached() {
        // 视频广告素材加载到本地成功回调
        AdDebugLogger.log("loadFullScreenVideoAd() Cached");
        // Can follow onFullVideoAdLoad for the same ad, so the game may receive two distinct
        // wrapper objects over one SDK ad.
        MainThreadExecutor.post(new FullVideoCachedTask(this));
    }

    @Override
    public void onFullVideoLoadFail(AdError adError) {
        // 广告加载失败
        int code = adError.code;
        // A null or empty SDK message becomes "", so both the error report and the game's onError
        // get a non-null string from this path.
        String msg = TextUtils.isEmpty(adError.message) ? "" : adError.message;
        AdDebugLogger.log("loadFullScreenVideoAd() fail " + adError.toString());
        // Reported with the fixed first argument "03" on the SDK's callback thread, before the
        // game is told of the failure.
        ErrorConvertServiceImpl.getErrorConvertService().handleError(new ErrorConvertEntity("03", code, msg));
        MainThreadExecutor.post(new FullVideoLoadErrorTask(this, code, msg));
    }
}
