package com.ss.union.game.sdk.ad.ad_mediation.impl;

import android.app.Activity;

import com.bytedance.msdk.api.TTAdConstant;

/**
 * Replays the scene-based reward show on the main thread, passing the scene and the custom scene
 * string unchanged.
 */
class RewardShowWithSceneRunnable implements Runnable {

    final RewardVideoAdWrapper rewardAd;
    final Activity activity;
    final TTAdConstant.GroMoreRitScenes scenes;
    final String customRitScenes;

    RewardShowWithSceneRunnable(RewardVideoAdWrapper rewardAd, Activity activity, TTAdConstant.GroMoreRitScenes scene, String customRitScenes) {
        this.rewardAd = rewardAd;
        this.activity = activity;
        this.scenes = scene;
        this.customRitScenes = customRitScenes;

    }

    @Override
    public void run() {
        rewardAd.showRewardAd(activity, scenes, customRitScenes);
    }
}
