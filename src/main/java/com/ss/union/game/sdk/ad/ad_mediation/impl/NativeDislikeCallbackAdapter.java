/*
 * Adapts the SDK's dislike callback for one native ad to the game's DislikeCallback. Only
 * onSelected acts: it logs, posts a NativeDislikeCloseTask carrying the chosen position and value,
 * then records a dislike event tagged "native". onShow, onCancel and onRefuse do nothing.
 */
package com.ss.union.game.sdk.ad.ad_mediation.impl;

import android.support.annotation.Nullable;

import com.bytedance.msdk.api.v2.GMDislikeCallback;
import com.ss.union.game.sdk.ad.ad_mediation.event.AdEventTracker;
import com.ss.union.game.sdk.ad.ad_mediation.util.AdDebugLogger;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdNativeAd;
import foundation.engine.android.sdk.core.lib.util.MainThreadExecutor;

class NativeDislikeCallbackAdapter implements GMDislikeCallback {
    final NativeAdWrapper wrapper;
    final LGMediationAdNativeAd.DislikeCallback callback;

    NativeDislikeCallbackAdapter(NativeAdWrapper wrapper, LGMediationAdNativeAd.DislikeCallback callback) {
        this.wrapper = wrapper;
        this.callback = callback;
    }

    @Override
    public void onSelected(int position, @Nullable String value) {
        AdDebugLogger.log("nativeAd onClose");
        MainThreadExecutor.post(new NativeDislikeCloseTask(this, position, value));
        // Runs on the callback thread right after posting, without waiting for the close task; a
        // wrapper without a dto is tracked with codeID "".
        AdEventTracker.trackDislike(this.wrapper.dto != null ? this.wrapper.dto.codeID : "", "native");
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onRefuse() {
    }
}
