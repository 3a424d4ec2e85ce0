/*
 * Pairs each reported area with a Chinese display name and a short key; the ad reporter stores
 * getKey() as the unit_ad_type extra, and the scene itself tags entries in BehaviorLogReporter.
 */
package com.ss.union.game.sdk.core.base.debug.behaviour_check.common;

public enum BehaviourScene {
    FULL_SCREEN_AD("全屏视频广告", "fullScreen"),
    REWARD_VIDEO_AD("激励视频广告", "reward"),
    SPLASH_AD("开屏广告", "splash"),
    BANNER_AD("横幅广告", "banner"),
    PAY("支付", "pay"),
    INIT("初始化", "init"),
    APPLOG("深度转化", "applog"),
    ACCOUNT("登录", "login");

    public String displayName;
    public String key;

    BehaviourScene(String displayName, String key) {
        this.displayName = displayName;
        this.key = key;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getKey() {
        return key;
    }
}
