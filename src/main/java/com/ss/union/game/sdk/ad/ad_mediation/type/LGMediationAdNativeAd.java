/*
 * Declares what a mediated native ad offers: a readiness check and rendering, showing into a
 * container or at a position in an Activity, dislike, native and video callbacks, the ADN name and
 * slot id, and release through destroy.
 */
package com.ss.union.game.sdk.ad.ad_mediation.type;

import android.app.Activity;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.api.AdError;

public interface LGMediationAdNativeAd extends LGMediationAdBaseAd {

    boolean isReady();

    /**
     * 渲染广告
     */
    void render();

    /**
     * 展示 自渲染广告
     *
     * @param viewGroup 用于填充自渲染 view的容器
     */
    @MainThread
    void showNativeAd(ViewGroup viewGroup);

    /**
     * 设置不喜欢广告回调
     *
     * @param dislikeCallback callback
     */
    void setDislikeCallback(Activity activity, DislikeCallback dislikeCallback);


    /**
     * Overload that places the ad in an Activity at left and top offsets instead of filling a
     * supplied container. Like the ViewGroup overload, it is marked for the main thread.
     */
    @MainThread
    void showNativeAd(Activity activity, int left, int top);
    /**
     * 设置各种 广告回调
     */
    void setNativeCallback(NativeCallback callback);


    /**
     * 设置视频广告回调
     */
    void setVideoCallback(VideoCallback videoCallback);

    void destroy();

    /**
     * 获取当前展现广告的 adn 名称
     */
     String getAdnName();

    String getSlotId();

    /**
     * 不喜欢回调
     */
    interface DislikeCallback {
        /**
         * Receives an int position and a value that may be null.
         */
        void onClose(int position, @Nullable String value);
    }

    /**
     * 广告回调
     */
    interface NativeCallback {
        void onAdShow();

        void onAdClicked();

        /**
         * Render success carries the rendered width and height as floats.
         */
        void onRenderSuccess(float width, float height);

        /**
         * Render failure passes the view involved, a message and an int code.
         */
        void onRenderFail(View view, String msg, int code);
    }

    /**
     * 视频广告回调
     */
    interface VideoCallback {
        void onVideoStart();

        void onVideoPause();

        void onVideoResume();

        void onVideoCompleted();

        void onVideoError(@NonNull AdError error);
    }

}
