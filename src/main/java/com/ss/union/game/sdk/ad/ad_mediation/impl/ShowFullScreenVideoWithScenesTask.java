/*
 * Runnable that captures a FullScreenVideoAdImpl, an activity, a scene value and a custom scene
 * string. When it runs, it calls the scene-aware showFullScreenVideoAd with the activity and both
 * scene values, so a show with scenes can be queued intact.
 */
package com.ss.union.game.sdk.ad.ad_mediation.impl;

import android.app.Activity;

import com.bytedance.msdk.api.TTAdConstant;

class ShowFullScreenVideoWithScenesTask implements Runnable {
    final FullScreenVideoAdImpl target;
    final Activity activity;
    final TTAdConstant.GroMoreRitScenes scenes;
    final String customScene;

    ShowFullScreenVideoWithScenesTask(FullScreenVideoAdImpl fullScreenVideoAdImpl, Activity activity, TTAdConstant.GroMoreRitScenes ritScenes, String customRitScenes) {
        target = fullScreenVideoAdImpl;
        this.activity = activity;
        scenes = ritScenes;
        customScene = customRitScenes;
    }

    @Override
    public void run() {
        target.showFullScreenVideoAd(activity, scenes, customScene);
    }
}
