/*
 * Declares what a mediated reward-video ad offers: a readiness check, two show overloads for the
 * main thread (one also takes a scene and a string value), one interaction callback for playback,
 * reward, click, close and failure events, and destroy.
 */
package com.ss.union.game.sdk.ad.ad_mediation.type;

import android.app.Activity;
import android.support.annotation.MainThread;

import com.bytedance.msdk.api.TTAdConstant;

public interface LGMediationAdRewardVideoAd extends LGMediationAdBaseAd {

    boolean isReady();
    /**
     * 展示广告
     *
     * @param activity activity
     */
    @MainThread
    void showRewardAd(Activity activity);

    /**
     * 展示广告
     *
     * @param activity activity
     */
    @MainThread
    void showRewardAd(Activity activity,TTAdConstant.GroMoreRitScenes groMoreRitScenes, String value);

    void setInteractionCallback(InteractionCallback callback);

    void destroy();

    interface InteractionCallback {
        void onVideoComplete();

        void onRewardVerify(boolean rewardVerify, float rewardAmount, String rewardName);

        void onSkippedVideo();

        void onRewardClick();

        /**
         * RewardShowTask calls this when it runs.
         */
        void onRewardedAdShow();

        void onRewardedAdClosed();

        void onVideoError();

        void onRewardedAdShowFail(final int code, final String message);
    }



}
