package com.ss.union.game.sdk.ad.ad_mediation.type;

import android.app.Activity;
import android.support.annotation.MainThread;

/**
 * Splash ad contract: show on an activity. Clicks, show, show failure, skip and dismissal arrive
 * through InteractionCallback.
 */
public interface LGMediationAdSplashAd extends LGMediationAdBaseAd {

    /**
     * 展示 开屏广告
     *
     * @param activity activity
     */
    @MainThread
    void showSplashAd(Activity activity);

    /**
     * 设置 开屏广告 回调函数
     *
     * @param splashInteractionCallback cb
     */
    void setInteractionCallback(InteractionCallback splashInteractionCallback);

    void destroy();

    /**
     * 广告互动回调
     */
    interface InteractionCallback {
        /**
         * 广告点击事件回调
         */
        void onAdClicked();

        /**
         * 广告展示回调
         */
        void onAdShow();

        /**
         * 广告展示失败回调
         */
        void onAdShowFail(int code,String msg);


        /**
         * 点击 "跳过" 按钮回调
         */
        void onAdSkip();


        /**
         * 广告关闭回调
         */
        void onAdDismiss();
    }

}
