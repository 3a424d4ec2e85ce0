/*
 * Adapts the SDK's native video playback listener to the game's VideoCallback. Start, pause,
 * resume, completion and error each log and post a small task that calls the matching callback
 * method. The callback is therefore invoked from the posted task, not from the SDK callback.
 * Progress updates are dropped. Errors are also reported to the error-convert service before the
 * error task is posted.
 */
package com.ss.union.game.sdk.ad.ad_mediation.impl;

import android.support.annotation.NonNull;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMVideoListener;
import com.ss.union.game.sdk.ad.ad_mediation.util.AdDebugLogger;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdNativeAd;
import com.ss.union.game.sdk.core.base.debug.error_convert.entity.ErrorConvertEntity;
import com.ss.union.game.sdk.core.base.debug.error_convert.impl.ErrorConvertServiceImpl;
import foundation.engine.android.sdk.core.lib.util.MainThreadExecutor;

class NativeVideoListenerAdapter implements GMVideoListener {
    final NativeAdWrapper wrapper;
    /**
     * Read by each posted task when it runs, not when the event arrives.
     */
    final LGMediationAdNativeAd.VideoCallback callback;

    NativeVideoListenerAdapter(NativeAdWrapper wrapper, LGMediationAdNativeAd.VideoCallback callback) {
        this.wrapper = wrapper;
        this.callback = callback;
    }

    @Override
    public void onProgressUpdate(long current, long duration) {

    }

    @Override
    public void onVideoCompleted() {
        AdDebugLogger.log("nativeAd onVideoCompleted");
        MainThreadExecutor.post(new NativeVideoCompletedTask(this));
    }

    @Override
    public void onVideoError(@NonNull AdError adError) {
        AdDebugLogger.log("nativeAd onVideoError");
        // The raw SDK message is used here, without the empty-string fallback that the load
        // listeners apply.
        ErrorConvertServiceImpl.getErrorConvertService().handleError(new ErrorConvertEntity("03", adError.code, adError.message));
        // The AdError is passed on whole, so the game callback sees the SDK's own error type.
        MainThreadExecutor.post(new NativeVideoErrorTask(this, adError));
    }

    @Override
    public void onVideoPause() {
        AdDebugLogger.log("nativeAd onVideoPause");
        MainThreadExecutor.post(new NativeVideoPauseTask(this));
    }

    @Override
    public void onVideoResume() {
        AdDebugLogger.log("nativeAd onVideoResume");
        MainThreadExecutor.post(new NativeVideoResumeTask(this));
    }

    @Override
    public void onVideoStart() {
        AdDebugLogger.log("nativeAd onVideoStart");
        MainThreadExecutor.post(new NativeVideoStartTask(this));
    }
}
